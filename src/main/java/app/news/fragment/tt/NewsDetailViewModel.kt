/*
 * Configures the news list widget and reports its lifecycle events to the logger. buildParams
 * obtains a DPWidgetNewsParams, allows the lock on the detail screen and attaches the single
 * NewsListener held by this view model, so every params object built here shares one listener.
 * Each listener callback first runs the superclass handler and then logs a fixed pair of decoded
 * strings to ScreenRoute.instance, ignoring any extraInfo passed in.
 */
package app.news.fragment.tt

import androidx.strings.StringDecoder
import app.logging.sink.Log2
import app.ui.screen.host.ScreenRoute
import app.mvvm.base.ApiViewModel
import app.lottie.codec.Base64Decoder
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener

class NewsDetailViewModel : ApiViewModel() {
    fun buildParams(): DPWidgetNewsParams {
        val newsParams = DPWidgetNewsParams.obtain()
        newsParams.allowDetailShowLock(true)
        newsParams.listener(listener)
        return newsParams
    }

    /**
     * Created during construction, so it is already set by the time buildParams can be called,
     * even though it is declared after it.
     */
    val listener = NewsListener()

    class NewsListener : IDPNewsListener() {
        // extraInfo may be null and is never read; the same holds for the other callbacks that
        // receive it.
        override fun onDPNewsDetailEnter(extraInfo: Map<String, Any>?) {
            super.onDPNewsDetailEnter(extraInfo)
            Log2.info(
                ScreenRoute.instance,
                StringDecoder.decode(byteArrayOf(), 123),
                StringDecoder.decode(byteArrayOf(), 156)
            )
        }

        override fun onDPNewsDetailExit(extraInfo: Map<String, Any>?) {
            super.onDPNewsDetailExit(extraInfo)
            Log2.info(
                ScreenRoute.instance,
                Base64Decoder.decode(byteArrayOf(), 172),
                Base64Decoder.decode(byteArrayOf(), 201)
            )
        }

        override fun onDPNewsItemClick(extraInfo: Map<String, Any>?) {
            super.onDPNewsItemClick(extraInfo)
            Log2.info(
                ScreenRoute.instance,
                StringDecoder.decode(byteArrayOf(), 220),
                Base64Decoder.decode(byteArrayOf(), 6)
            )
        }

        // Called without extra info, unlike the other callbacks, but logs the same way.
        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            Log2.info(
                ScreenRoute.instance,
                Base64Decoder.decode(byteArrayOf(), 50),
                StringDecoder.decode(byteArrayOf(), 94)
            )
        }

        override fun onDPVideoPlay(extraInfo: Map<String, Any>?) {
            super.onDPVideoPlay(extraInfo)
            Log2.info(
                ScreenRoute.instance,
                StringDecoder.decode(byteArrayOf(), 118),
                StringDecoder.decode(byteArrayOf(), 30)
            )
        }
    }

    companion object {
        // Runs the string decoder once when the class is loaded; the result is not kept.
        init {
            Base64Decoder.decode(byteArrayOf(), 37)
        }
    }
}
