/*
 * Logs each Throwable passed in twice: a warning with one computed text, then an error that
 * carries the throwable with a second text built with a different first-byte key.
 */
package app.di.factories

import app.battery.lock.rx.ReportParams
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer: 记录错误
 */
object ThrowableLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val logger = ReportParams.getPrimaryTag()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (184 xor bytes[0].toInt()).toByte()
        logger.warn(String(bytes, Charsets.UTF_8))
        // The error entry keeps the throwable itself, so its stack trace can be recorded, unlike
        // the warning above.
        val logger1 = ReportParams.getPrimaryTag()
        val bytes1 = byteArrayOf()
        for (i in bytes1.size - 1 downTo 1) {
            bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
        }
        if (bytes1.isNotEmpty()) bytes1[0] = (135 xor bytes1[0].toInt()).toByte()
        logger1.error(throwable, String(bytes1, Charsets.UTF_8))
    }
}
