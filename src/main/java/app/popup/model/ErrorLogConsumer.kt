/*
 * Logs each accepted value, cast to Throwable, as an error through the dialog model's logger.
 */
package app.popup.model

import app.core.functions.Consumer
import app.lottie.codec.Base64Decoder

// 异常日志消费者
class ErrorLogConsumer<T : Any>(val logger: DialogViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        val e = t as Throwable
        logger.logger.error(Base64Decoder.decode(byteArrayOf(), 198) + e.message)
    }
}
