package app.data.api

/** Told when the SDK is ready. */
interface Listener {
    fun onReady()
}
