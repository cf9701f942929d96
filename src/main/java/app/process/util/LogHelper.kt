/*
 * Wraps one named logger from ConfigValueFactory and writes each debug or info line as the tag, a
 * space, then the message.
 */
package app.process.util

import app.base.core.common.logging.config.ConfigValueFactory
import codec.text.StringDecoder

object LogHelper {
    @JvmField
    val log = ConfigValueFactory.getLogger(StringDecoder.decode(byteArrayOf(), 166))

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        log.debug("$tag $message")
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        log.info("$tag $message")
    }
}
