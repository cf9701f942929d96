/*
 * Sends ad log lines to one shared logger, joining the tag and message with a single space.
 */
package app.log

import app.base.log.core.support.impl.ConfigValueFactory
import common.text.StringDecoder

internal object AdLog {
    private val logger: ConfigValueFactory.AdLogger = ConfigValueFactory.create(StringDecoder.decode(byteArrayOf(), 118))
    fun log(t: String, msg: String) {
        logger.log("$t $msg")
    }
}
