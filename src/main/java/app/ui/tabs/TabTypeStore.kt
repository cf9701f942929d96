/*
 * Turns a tab type into a decoded key and broadcasts that key through EventBroadcaster.
 */
package app.ui.tabs

import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder.decodeBase64
import lib.strings.StringDecoder.decodeString

object TabTypeStore {

    // Sends an event carrying the key that belongs to the given tab type
    fun saveTypeKey(type: Int) {
        val key = keyForType(type)
        val params = EventBroadcaster.createParams(byteArrayOf(), 202, key)
        // The key goes into the params when they are created and again under a decoded name.
        params.put(decodeBase64(byteArrayOf(), 164), key)
        EventBroadcaster.broadcast(byteArrayOf(), 139, EventBroadcaster, params)
    }

    fun keyForType(type: Int): String {
        // Only types 2 and 4 have their own keys, and any other type, such as 1 or 8, gets the
        // default.
        return when (type) {
            2 -> decodeBase64(byteArrayOf(), 125)
            4 -> decodeString(byteArrayOf(), 3)
            else -> decodeBase64(byteArrayOf(), 67)
        }
    }
}
