package app.data.remote.state

/** Reads a config state code. */
interface StateChecker {

    fun isFailure(state: Int): Boolean

    fun isRunning(state: Int): Boolean

    fun isSucceeded(state: Int): Boolean

    fun isCompleted(state: Int): Boolean
}
