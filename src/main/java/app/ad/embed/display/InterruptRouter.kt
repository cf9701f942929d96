/*
 * Registered with ARouter under /pipeext/web/interrupt, it picks a PageCallback for each loaded
 * URL: one URL gets an EmbedAdBridge, every other URL gets a handler that ignores both callbacks.
 */
package app.ad.embed.display

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.lottie.codec.Base64Decoder
import app.routing.navigation.PageCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import oOOoOoO0.oOOO0oO0.ooOoooO_2

@Route(path = "/pipeext/web/interrupt")
internal class InterruptRouter: WebViewInterruptServer {

    companion object {
        init {
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 9)
        }
    }

    override fun loadResource(url: String): PageCallback? {
        return when (url) {
            // Matches only when the URL equals the decoded string exactly; the bridge gets the
            // default callOnFinished of false, and no URL yields null.
            Base64Decoder.decodeBase64(byteArrayOf(), 167) -> EmbedAdBridge()
            else -> NoopHandler()
        }
    }

    override fun init(context: Context) {
        // do nothing
    }

    internal class NoopHandler : PageCallback {
        override fun onSetup(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView) {
            // do nothing
        }

        override fun onPageLoaded(webView: WebView, url: String) {
            // do nothing
        }
    }
}
