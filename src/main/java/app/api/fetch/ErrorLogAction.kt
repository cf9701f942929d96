/*
 * Handles a failed fetch by printing the stack trace and logging Unit's string form, not the
 * error, under a decoded tag.
 */
package app.api.fetch

import app.base.log.ConfigValueFactory
import app.lottie.codec.Base64Decoder

/** 请求失败：打印堆栈并记录日志。 */
object ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(fallback: Throwable) {
        val tag = Base64Decoder.decodeBase64(byteArrayOf(), 218)
        fallback.printStackTrace()
        ConfigValueFactory.log(tag, Unit.toString())
    }
}
