package app.navigation

/**
 * Receives named events and error messages.
 */
interface EventTracker {

    /**
     * Records a named event.
     * @param event The event name
     * @param param Additional values for the event
     */
    fun track(event: String, param: Map<String, String>)

    /**
     * Reports an error described by [msg].
     */
    fun reportError(msg: String)
}
