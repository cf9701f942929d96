package app.coin.progress.reward

import app.lottie.codec.Base64Decoder
import oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00.ooOoooO_2

class PageSizeErrorHandler<T>(@JvmField val owner: PageSizeManager) : ooOoooO_2<Throwable> {
    override fun accept(e: Throwable) {
        owner.createLogger().logError(Base64Decoder.decodeBase64(byteArrayOf(), 66) + e.message)
    }
}
