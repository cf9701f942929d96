/*
 * Names a target by key and maps its raw kind string to a number: 1 or 2 for two recognised
 * strings, 0 for any other.
 */
package app.ui.screen.host.model

import app.lottie.codec.Base64Decoder
import core.text.StringDecoder

class Target(
    private val rawKind: String,
    val key: String
) {

    var label: String = ""
    var description: String = ""
    var subtitle: String = ""
    var hint: String = ""
    var extra: String = ""

    /**
     * Unrecognised kinds match 0.
     */
    fun matchesKind(kind: Int): Boolean = getKind() == kind

    fun getKind(): Int {
        return when (rawKind) {
            Base64Decoder.decodeBase64(byteArrayOf(

), 211) -> 1
            StringDecoder.decodeBytes(byteArrayOf(18,  102), 102) -> 2
            else -> 0
        }
    }
}
