/*
 * Wraps an atomic integer state that starts at -1 and asks the injected StateChecker whether its
 * current value counts as failure, running or success.
 */
package com.tz.gg.appproxy

import app.data.remote.state.StateChecker
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(private val stateChecker: StateChecker) : AtomicInteger(-1) {

    fun isFailure(): Boolean {
        return stateChecker.isFailure(get())
    }

    fun isRunning(): Boolean {
        return stateChecker.isRunning(get())
    }

    fun isSuccess(): Boolean {
        val value = get()
        // Both succeeded and completed count as success.
        return stateChecker.isSucceeded(value) || stateChecker.isCompleted(value)
    }

    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()
}
