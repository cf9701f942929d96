/*
 * Error consumer that logs a throwable's message, prefixed by a decoded string, through the
 * owner's logger.
 */
package app.coin.progress.reward

import app.lottie.codec.Base64Decoder
import io.reactivex.rxjava3.functions.Consumer

class PageSizeErrorHandler<T>(@JvmField val owner: PageSizeManager) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // A null message is appended as the text "null" by string concatenation.
        owner.createLogger().logError(Base64Decoder.decodeBase64(byteArrayOf(), 66) + e.message)
    }
}
