/*
 * Runnable that detaches every child of the WebView, including any ad container.
 */
package app.h5.play.view

import android.webkit.WebView

/**
 * @Description 清除WebView上叠加的广告容器
 */
class WebViewClearTask(val webView: WebView) : Runnable {

    override fun run() {
        webView.removeAllViews()
    }
}
