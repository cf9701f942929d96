/*
 * Sends messages through one shared logger, created on first use, joining prefix and message with
 * a single space.
 */
package app.util.platform

import app.sdk.ads.internal.config.logging.ConfigValueFactory
import strings.decode.StringDecoder

object LogUtil {

    val logger = ConfigValueFactory.getLogger(StringDecoder.decode(byteArrayOf(), 173))

    fun log(prefix: String, message: String) {
        logger.log("$prefix $message")

    }
}
