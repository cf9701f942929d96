package app.support.events

import app.navigation.EventTracker

object EventCalls {

    /** Parameters holding the hidden key [bytes] mapped to [value]. */
    fun newParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    /** Hands the event with the hidden name [bytes] to [tracker]. */
    fun send(bytes: ByteArray, key: Int, tracker: EventTracker, params: Map<String, String>) {
        tracker.track(String(bytes, Charsets.UTF_8), params)
    }
}
