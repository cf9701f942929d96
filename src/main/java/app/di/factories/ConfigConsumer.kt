/*
 * Error consumer that ignores the throwable it receives, decodes a byte array into a message and
 * sends that text to the primary reporter.
 */
package app.di.factories

import app.battery.lock.rx.ReportParams
import io.reactivex.rxjava3.functions.Consumer

object ConfigConsumer : Consumer<Throwable?> {

    override fun accept(error: Throwable?) {
        val reporter = ReportParams.getPrimaryTag()
        // Decodes the message in place.
        val bytes = byteArrayOf()
        // Walking from the last byte down means each byte is XORed with its predecessor's
        // still-encoded value; the first byte has no predecessor, so it is XORed with a fixed key
        // instead.
        var index = bytes.size - 1
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 245).toByte()
        reporter.report(String(bytes, Charsets.UTF_8))
    }
}
