/*
 * Builds a one-entry params map keyed by UTF-8 text from bytes, and reports an event named by such
 * text through EventBroadcaster.track.
 */
package app.lottie.event

import app.data.EventBroadcaster

object StringBuilderDecoder {
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun report(bytes: ByteArray, key: Int, target: EventBroadcaster, params: Map<String, String>) {
        target.track(String(bytes, Charsets.UTF_8), params)
    }
}
