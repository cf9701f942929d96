/*
 * Marker interface whose companion runs two decoder calls once, discarding the results.
 */
package app.navigation

import app.text.TextDecoder
import text.codec.StringDecoder

interface Module {
    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 137)
            StringDecoder.decode(byteArrayOf(), 111)
        }
    }
}
