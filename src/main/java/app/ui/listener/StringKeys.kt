package app.ui.listener

import app.lottie.codec.Base64Decoder

/**
 * Object that decodes an encoded string key when it is first loaded.
 */
object StringKeys {

    init {
        // The decoded value is not kept.
        Base64Decoder.decodeBase64(byteArrayOf(), 247)
    }
}
