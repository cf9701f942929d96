/*
 * Connects a page in a WebView to native ad display: onSetup shows any available inner and bottom
 * ad boxes and gives the adapter an EmbedJsBridge holding a script that finds or inserts an ad
 * placeholder above the page's first article and reports its position through
 * window.java_obj.displayNativeAd.
 */
package app.ad.embed.display

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.base.log.VLog
import app.embed.bridge.EmbedJsBridge
import app.embed.bridge.invoke.param.StringParam
import app.routing.navigation.PageCallback
import com.vig.ads.embed.EmbedAdDisplayAdapter

/**
 * With the default callOnFinished of false, onPageLoaded does nothing and the script is only
 * stored on the bridge.
 */
internal class EmbedAdBridge(private val callOnFinished: Boolean = false) : PageCallback {

    private var bridge: EmbedJsBridge? = null

    override fun onSetup(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView) {
        val renderer = EmbedAdRenderer()
        val adapter = EmbedAdDisplayAdapter()
        adapter.renderer = renderer
        adapter.innerEmbedBox?.get()?.let { box ->
            adapter.displayAd(box, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
        adapter.bottomBox?.get()?.let { box ->
            adapter.displayAd(box, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX)
        }

        val embedBridge = EmbedJsBridge(webView, adapter)
        // Page coordinates come from summing offsetTop and offsetLeft up the offsetParent chain;
        // with no existing placeholder and no article element the script returns without calling
        // native code.
        embedBridge.jsCode = " function(containerHeight) {\n    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };\n\n    var eleId = \"adph-ads\";\n    var container = document.getElementById(eleId);\n    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };\n\n    var articleElem = document.getElementsByTagName('article')[0];\n    if (articleElem == null) {return;};\n    var containerEle = document.createElement('div');\n    containerEle.id = eleId;\n    containerEle.style = \"display: block; width: 100%; height:\" + containerHeight +\"px; position: relative;\";\n    var p = document.createElement('br');\n    containerEle.appendChild(p);\n\n    articleElem.parentElement.insertBefore(containerEle, articleElem);\n    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));\n}\n    "
        bridge = embedBridge
        adapter.jsBridge = embedBridge
    }

    override fun onPageLoaded(webView: WebView, url: String) {
        if (callOnFinished && bridge != null) {
            VLog.scoped("embed").d("on embed page finished. wall call js")
            bridge?.run {

                VLog.scoped("embed").d("call js on: $url")
                // containerHeight becomes the placeholder's CSS height, so 250 gives height:250px;
                // an existing placeholder keeps its size.
                jsInvoker.callJs(
                    jsCode, StringParam(containerHeight.toString())
                )
            }
        }
    }
}
