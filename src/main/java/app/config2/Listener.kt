/*
 * Extends Converter from String to Int and adds no members. The companion's init block runs once,
 * when the companion is first loaded; it calls the decoders and discards each result.
 */
package app.config2

import app.lottie.codec.Base64Decoder
import base.core.util.function.Converter
import common.text.StringDecoder

interface Listener : Converter<String, Int> {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 47)
            Base64Decoder.decodeBase64(byteArrayOf(), 183)
            Base64Decoder.decodeBase64(byteArrayOf(), 117)
            StringDecoder.decode(byteArrayOf(), 212)
            Base64Decoder.decodeBase64(byteArrayOf(), 8)
            StringDecoder.decode(byteArrayOf(), 171)
            StringDecoder.decode(byteArrayOf(), 173)
            StringDecoder.decode(byteArrayOf(), 238)
        }
    }
}
