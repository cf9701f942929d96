/*
 * Writes log lines through a logger that is built once, when DebugLog is first used.
 */
package app.util.log

import app.base.library.core.logging.config.ConfigValueFactory
import app.lottie.codec.Base64Decoder

object DebugLog {

    private val logger = ConfigValueFactory.create(
        Base64Decoder.decodeBase64(
            byteArrayOf(), 60
        )
    )

    fun log(tag: String, message: String) {
        // The tag and message are joined by a single space.
        logger.log(
            "$tag $message"
        )
    }
}
