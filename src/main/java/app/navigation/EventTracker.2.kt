package app.navigation

interface EventTracker {
    fun track(eventName: String, params: Map<String, String>?)

    fun reportError(e: String)
}
