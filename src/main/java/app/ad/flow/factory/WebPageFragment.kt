/*
 * Shows a task's URL in a full-screen WebView and reports the outcome through a PingTask. The host
 * must set urlArguments before onActivityCreated, or the activity is finished. Web URIs load
 * directly, and other URLs go to PageClient, which opens them with UrlOpener. When the open result
 * is 0 or no web URI was reported, the result goes to resultCallback, which pings and finishes the
 * activity.
 */
package app.ad.flow.factory

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlinx.coroutines.launch

import ads.config.model.TaskInfo
import app.navigation.UrlOpener
import app.routing.navigation.DownloadStartListener
import app.ads.pipeline.tasks.PingTask
import app.base.common.kit.log.factory.ConfigValueFactory
import app.framework.base.core.common.page.WebFragment
import app.lottie.codec.Base64Decoder

import platform.text.StringDecoder
import app.framework.base.core.common.page.BaseActivity

import shaded.reactive.core.functions.Consumer

class WebPageFragment : WebFragment() {
    private lateinit var webView: WebView

    private var webClient: PageClient? = null
    lateinit var urlArguments: TaskInfo

    private val resultCallback = Consumer<Int> { code ->
        ConfigValueFactory.create(Base64Decoder.decodeBase64(byteArrayOf(), 89))
            .log(StringDecoder.decodeBytes(byteArrayOf(), 254) + code)
        // Translate the page result into the code reported by the task
        val resultCode = when (code) {
            // For example a result of 0 reports 1, 2 reports 3, and 5 or -1 reports 2.
            0 -> 1
            2 -> 3
            else -> 2
        }
        val task = PingTask(urlArguments)
        task.resultCode = resultCode
        task.run()
        (activity as? BaseActivity)?.finish()
    }

    override fun getLayoutRes(): Int =
        0

    /**
     * The WebView is built in code rather than inflated, since getLayoutRes returns 0.
     */
    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        webView = WebView(requireContext())
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = layoutParams
        return webView
    }

    /**
     * Needs the webView from onCreateRootView; the client is kept in webClient so
     * onActivityCreated can reach its urlChecker.
     */
    override fun initLayout() {
        webView.settings.apply {
            blockNetworkImage = false
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = 2
            mixedContentMode = 0
        }

        webClient = PageClient(resultCallback).also { webView.webViewClient = it }

        webView.webChromeClient = WebChromeClient()
        webView.setDownloadListener(DownloadStartListener())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!::urlArguments.isInitialized) {
            (activity as? BaseActivity)?.finish()
            return
        }

        val targetUrl = urlArguments.url
        // A parse failure gives null instead of propagating, and that null is passed to isWebUri.
        val uri = try {
            Uri.parse(targetUrl)
        } catch (_: Exception) {
            null
        }

        val client = webClient
        // A null webClient also takes the else branch, where the safe call then does nothing.
        if (client?.urlChecker?.isWebUri(uri) == true) {
            webView.loadUrl(targetUrl)
        } else {
            // Non-web URLs go through the client's own URL handling
            scope.launch {
                // Calls the String overload directly so the open result can reach resultCallback.
                webClient?.shouldOverrideUrlLoading(webView, targetUrl)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards a view torn down before onCreateRootView assigned webView, where access would
        // throw.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }

    class PageClient(private val callback: Consumer<Int>) : WebViewClient() {
        private val urlCallback = UrlCallback()
        /**
         * urlCallback is handed to UrlOpener, and any URI it reports sets urlAllowed.
         */
        val urlChecker = UrlOpener(urlCallback)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            ConfigValueFactory.create(Base64Decoder.decodeBase64(byteArrayOf(), 11))
                .log(Base64Decoder.decodeBase64(byteArrayOf(), 48) + url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            ConfigValueFactory.create(Base64Decoder.decodeBase64(byteArrayOf(), 40))
                .log(
                    Base64Decoder.decodeBase64(byteArrayOf(), 132) +
                        (request?.url?.toString().toString())
                )
            // Request-based navigations only log and take default handling, skipping urlChecker.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            ConfigValueFactory.create(StringDecoder.decodeBytes(byteArrayOf(), 105))
                .log(StringDecoder.decodeBytes(byteArrayOf(), 228) + url)

            if (view != null && url != null) {
                // Reset before each open, so urlAllowed reflects only a URI reported during this
                // call.
                urlCallback.urlAllowed = false
                val result = urlChecker.openUrl(url)
                // A result of 0, or no web URI reported, ends the flow through callback and
                // consumes the navigation; otherwise the WebView handles it.
                if (result == 0 || !urlCallback.urlAllowed) {
                    this.callback.accept(result)
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            // Also returned for a null view or url, which are consumed without opening or
            // reporting.
            return true
        }

        inner class UrlCallback : Consumer<Uri?> {
            var urlAllowed = false

            override fun accept(t: Uri?) {
                urlAllowed = this@PageClient.urlChecker.isWebUri(t)
            }
        }
    }

    companion object
}
