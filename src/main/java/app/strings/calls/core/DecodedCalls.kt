/*
 * Builds a one-entry parameter map keyed by UTF-8 text read from bytes, and sends an event named
 * by such text to an EventTracker.
 */
package app.strings.calls.core

import app.navigation.EventTracker

object DecodedCalls {
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun send(bytes: ByteArray, key: Int, target: EventTracker, params: Map<String, String>) {
        target.track(String(bytes, Charsets.UTF_8), params)
    }
}
