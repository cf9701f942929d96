package app.coin.progress.reward

import app.lottie.codec.Base64Decoder
import io.reactivex.rxjava3.functions.Consumer as ooOoooO_2

class PageSizeErrorHandler<T>(@JvmField val owner: PageSizeManager) : ooOoooO_2<Throwable> {
    override fun accept(e: Throwable) {
        owner.createLogger().logError(Base64Decoder.decodeBase64(byteArrayOf(), 66) + e.message)
    }
}
