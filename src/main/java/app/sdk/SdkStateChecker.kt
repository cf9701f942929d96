/*
 * Maps ConfigStatus values onto the questions that StateChecker asks.
 */
package app.sdk

import app.data.remote.state.StateChecker

/** Reads the SDK's config load states ([ConfigStatus]). */
class SdkStateChecker : StateChecker {

    override fun isFailure(state: Int): Boolean = state == ConfigStatus.FAIL

    override fun isRunning(state: Int): Boolean = state == ConfigStatus.LOADING

    override fun isSucceeded(state: Int): Boolean = state == ConfigStatus.SUCCESS

    /**
     * A state counts as completed once it has succeeded or failed; LOADING and any other value
     * count as not completed.
     */
    override fun isCompleted(state: Int): Boolean = state == ConfigStatus.SUCCESS || state == ConfigStatus.FAIL
}
