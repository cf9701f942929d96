/*
 * Builds an event key from UTF-8 bytes: paramsWith puts it in a new one-entry HashMap with value,
 * and report tracks it on target with params.
 */
package com.runtime.event.params.helper

import app.navigation.EventTracker

object EventParams {
    @JvmStatic
    fun paramsWith(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun report(bytes: ByteArray, key: Int, target: EventTracker, params: Map<String, String>) {
        target.track(String(bytes, Charsets.UTF_8), params)
    }
}
