// Stands in for the embed SDK's JavaScript bridge: the page reports where its ad box is (java_obj.displayNativeAd), the bridge lays a box over that place and hands it to the adapter.
package app.embed.bridge

import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import app.embed.bridge.invoke.param.StringParam
import com.vig.ads.embed.EmbedAdDisplayAdapter
import org.json.JSONObject

@Suppress("DEPRECATION")
class EmbedJsBridge(private val webView: WebView, private val adapter: EmbedAdDisplayAdapter) {

    /** The function the page runs to find or make the ad box; it takes the box height in CSS pixels. */
    var jsCode: String = ""

    /** Height of the ad box in CSS pixels: a medium rectangle. */
    val containerHeight: Int = 250

    val jsInvoker = JsInvoker(webView)

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, "java_obj")
    }

    @JavascriptInterface
    fun displayNativeAd(point: String) {
        val place = runCatching { JSONObject(point) }.getOrNull() ?: return
        webView.post {
            val density = webView.resources.displayMetrics.density
            val box = FrameLayout(webView.context)
            webView.addView(box, AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (containerHeight * density).toInt(),
                (place.optInt("left") * density).toInt(),
                (place.optInt("top") * density).toInt()
            ))
            adapter.displayAd(box, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
    }

    class JsInvoker(private val webView: WebView) {
        fun callJs(code: String, vararg params: StringParam) {
            webView.evaluateJavascript("(" + code + ")(" + params.joinToString(",") { it.toJs() } + ")", null)
        }
    }
}
