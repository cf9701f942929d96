/*
 * Logs a nullable Int as one info line: a computed prefix, a Base64Decoder string, the value and a
 * closing bracket, with null printed as null.
 */
package app.di.factories

import app.battery.lock.rx.ReportParams
import app.lottie.codec.Base64Decoder

/**
 * 记录收到的数值
 */
object IntLogger : (Int?) -> Unit {
    override fun invoke(timestamp: Int?) {
        val logger = ReportParams.getPrimaryTag()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (136 xor bytes[0].toInt()).toByte()
        logger.info(
            String(bytes, Charsets.UTF_8) +
                Base64Decoder.decodeBase64(byteArrayOf(), 235) +
                timestamp + ']'
        )
    }
}
