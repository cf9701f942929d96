/*
 * Builds event params maps and reports events by name through EventBroadcaster, with both the map
 * key and the event name read as UTF-8 text from bytes.
 */
package app.lottie.strings

import app.data.EventBroadcaster

object StringBuilderDecoder {
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun reportWithParams(bytes: ByteArray, key: Int, target: EventBroadcaster, params: Map<String, String>) {
        target.track(String(bytes, Charsets.UTF_8), params)
    }

    @JvmStatic
    fun trackWithParams(bytes: ByteArray, key: Int, target: EventBroadcaster, params: Map<String, String>) {
        target.track(String(bytes, Charsets.UTF_8), params)
    }
}
