/*
 * Sends each tag and message, joined by a space, to one shared Pylon log sink.
 */
package app.mine.log

import app.core.log.Pylon
import app.strings.codec.TextDecoder

/** 业务日志输出工具类。 */
object Logger {
    private val logSink = Pylon.getLog(TextDecoder.decode(byteArrayOf(), 88))

    fun log(tag: String, msg: String) {
        logSink.log("$tag $msg")
    }
}
