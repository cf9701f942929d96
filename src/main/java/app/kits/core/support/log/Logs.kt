/*
 * Sends info, debug and error messages through one shared logger, joining the caller's tag and
 * value with a single space before each call.
 */
package app.kits.core.support.log

import app.base.util.logging.impl.factory.ConfigValueFactory
import app.text.codec.bytes.plain.ByteStringDecoder

object Logs {
    private val logger = ConfigValueFactory.forTag(ByteStringDecoder.decode(byteArrayOf(), 103))

    fun logInfo(tag: String, value:String) {
        logger.info("$tag $value")
    }

    fun logDebug(tag: String, value: String) {
        logger.debug("$tag $value")
    }

    fun logError(tag: String, value: String) {
        logger.error("$tag $value")
    }

    /**
     * The short aliases forward only to logInfo and logDebug; errors have no short form.
     */
    fun i(tag: String, message: String) = logInfo(tag, message)

    fun d(tag: String, message: String) = logDebug(tag, message)

}
