package app.ads.core.load.fragment.retry

import android.util.Log
import app.protect.strings.core.impl.StringDecoder
import io.reactivex.rxjava3.functions.Function

class ExpiryChecker(private val store: RefreshingAdLoader) : Function<Long, Boolean> {

    // True once more than the retry delay has passed since the last load.
    override fun apply(num: Long): Boolean {
        var mayRefresh = false
        if (System.currentTimeMillis() - store.lastLoadTime > store.retryDelay) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), 174),
                StringDecoder.decode(byteArrayOf(), 239)
            )
            mayRefresh = true
        }
        return mayRefresh
    }
}
