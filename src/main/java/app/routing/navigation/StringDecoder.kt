/*
 * Sets up a WebView, publishes its load progress, page result and current URL as observable
 * events, and decides which links the WebView may load. setupWebView must run first: it picks one
 * of two PageLoadWebViewClient subclasses and installs a chrome client that reports progress, runs
 * a script built from the url argument once loading reaches 100, and opens a system chooser for
 * file uploads. SimpleWebViewClient filters links by scheme against allowedSchemes, while
 * FilteringWebViewClient asks a UrlOpener and records its verdict in a shared listener flag.
 * reloadLastUrl replays whatever URL setCurrentUrl last stored.
 */
package app.routing.navigation

import android.net.Uri
import android.os.Build
import android.content.Intent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.lottie.codec.Base64Decoder
import app.navigation.UrlOpener
import app.lottie.text.SpanStyler
import app.core.state.WifiApEvent
import app.core.state.WifiApEvent.WifiApErrorEvent
import app.core.state.WifiApEvent.WifiApListEvent
import app.core.state.WifiApEvent.WifiApStateEvent
import app.core.di.AppComponentHolder
import app.analytics.Analytics
import support.function.Consumer
import lib.lifecycle.LiveData2
import lib.lifecycle.ViewModel

/**
 * StringDecoder：
 * 该类继承自 ViewModel，用于管理与 WebView 相关的数据和操作。
 * 它配置 WebView 的各种设置，处理页面加载事件，以及管理与 WebView 相关的状态。
 */
class StringDecoder : ViewModel() { // 继承自 ViewModel

    // LiveData2<WifiApEvent<Boolean>>: 用于表示页面加载结果的状态。
    val pageFinishedState: LiveData2<WifiApEvent<Boolean>> =
        LiveData2(WifiApListEvent(true))
    // 初始值为成功状态（true）。

    // LiveData2<WifiApEvent<Int>>: 用于表示页面加载进度。
    val progressState: LiveData2<WifiApEvent<Int>> =
        LiveData2(WifiApErrorEvent(lib.strings.StringDecoder.decodeBytes(byteArrayOf(), 110),null))
    // 初始值为错误状态。

    // currentUrl: 用于存储当前 URL 的状态，初始值为错误状态。
    val currentUrl: LiveData2<WifiApEvent<String>> = LiveData2(WifiApErrorEvent(Base64Decoder.decodeBase64(byteArrayOf(), 216),null))

    // 允许在 WebView 中打开的链接协议列表
    val allowedSchemes: List<String> = listOf("http", "https")

    // 文件选择请求码（fileChooserRequestCode）和文件路径回调（filePathCallback）：
    val fileChooserRequestCode: Int = 36865
    /**
     * Replaced with the page's callback on every file chooser request, so only the most recent
     * request's callback is kept.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null


    // 初始化 WebView 设置：
    fun setupWebView(webView: WebView, url: String?, state: PageCallback?, filter: Boolean) {
        // webSettings and settings below point to the same settings object, so both sets of
        // assignments apply to one WebView.
        val webSettings: WebSettings = webView.settings

        val settings: WebSettings = webView.settings
        settings.blockNetworkImage = false  // 是否阻止网络加载图像
        webSettings.javaScriptEnabled = true  // 启用 JavaScript
        webSettings.domStorageEnabled = true  // 启用 DOM 存储
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE      // 禁用缓存
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW     // 允许混合内容
        // filter true installs the UrlOpener-based client; false installs the scheme-list client;
        // both receive the same page callback.
        webView.webViewClient = if (filter) { FilteringWebViewClient(state)} else {SimpleWebViewClient(state)}
        // 添加下载监听器
        webView.setDownloadListener(DownloadStartListener())

        // The chrome client captures the url argument, so the script it runs later always comes
        // from this setup call, not from the page that finished loading.
        webView.webChromeClient = object : WebChromeClient() {
            /**
             *  进度回调：
             * 更新页面加载进度；加载完成时在外层 WebView 中执行 url 对应的脚本。
             */
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Only exactly 100 counts as finished; every other value is published as an
                // in-progress event.
                if (progress == 100) {
                    progressState.setValue(WifiApListEvent(100))
                    val innerWebView = webView
                    val utils = this@StringDecoder
                    // An empty or null url skips script evaluation, though the 100 progress event
                    // is still published.
                    var currentUrl = url
                    if (currentUrl != null && currentUrl.length != 0) {
                        // A url lacking the expected prefix gets it prepended through SpanStyler
                        // before evaluation, so evaluateJavascript always receives the prefixed
                        // form.
                        if (!currentUrl.startsWith(lib.strings.StringDecoder.decodeBytes(byteArrayOf(), 114)))
                            {currentUrl = SpanStyler.buildDecoded(byteArrayOf(), 165, StringBuilder(), currentUrl)}
                        // The script runs in the WebView passed to setupWebView, and its result is
                        // delivered to ScriptResultCallback together with this view model.
                        innerWebView.evaluateJavascript(currentUrl, ScriptResultCallback(utils))
                                                            }
                } else {
                    progressState.setValue(WifiApStateEvent(progress))
                }
                // The base implementation is called for every progress value, including 100.
                super.onProgressChanged(view, progress)
            }

            // 处理文件选择：
            // 重写 onShowFileChooser，用于选择文件上传功能。
            override fun onShowFileChooser(
                webView: WebView?,
                newFilePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val utils = this@StringDecoder
                filePathCallback = newFilePathCallback

                // Both the WebView and its context are force-unwrapped, so a null here throws
                // instead of returning false.
                val context = webView!!.context!!
                // Analytics.findActivity must return an activity for this context; a null result
                // throws.
                val activity = Analytics.findActivity(context, null, 1)!!

                val intent = Intent(lib.strings.StringDecoder.decodeBytes(byteArrayOf(), 151))
                intent.addCategory(lib.strings.StringDecoder.decodeBytes(byteArrayOf(), 47))
                intent.setType(lib.strings.StringDecoder.decodeBytes(byteArrayOf(), 2))

                try {
                    // fileChooserRequestCode (36865) identifies this request when the activity
                    // result comes back.
                    activity.startActivityForResult(Intent.createChooser(intent, lib.strings.StringDecoder.decodeBytes(byteArrayOf(), 151)), utils.fileChooserRequestCode)
                } catch (e : Exception) {
                    // If starting the chooser fails, a short toast is shown using the application
                    // context from AppComponentHolder instead of the page's context.
                    val toast = Toast.makeText(AppComponentHolder.baseAppComponent.context(), lib.strings.StringDecoder.decodeBytes(byteArrayOf(), 150), Toast.LENGTH_SHORT); toast.show()
                }
                // Returning true even after a failure tells the WebView the request was taken,
                // leaving the stored callback pending.
                return true // 返回 true 表示已处理文件选择
            }
        }
    }

    // WebViewClient类： 轻量级的WebView客户端，按协议白名单决定是否拦截 URL。
    inner class SimpleWebViewClient ( webViewPage: PageCallback? ) : PageLoadWebViewClient(webViewPage) {
        // 根据是否出错更新页面加载状态。
        override fun onPageResult(view: WebView?, url: String?, hasError: Boolean) {
            // 没有错误时发布成功状态，否则发布错误状态
            var pageErrorState: WifiApEvent<Boolean>
            // hasError false publishes a success event; true publishes an error event whose second
            // argument is true.
            if (!hasError) {
                pageErrorState = WifiApListEvent(true)
                pageFinishedState.setValue(pageErrorState)
            } else {
                pageErrorState = WifiApErrorEvent(Base64Decoder.decodeBase64(byteArrayOf(), 8), true)
                pageFinishedState.setValue(pageErrorState)
            }
        }

        // 覆盖 shouldOverrideUrlLoading 方法，用于决定 WebView 是否应该处理给定的 URL。
        // view 或 url 为 null 时拦截；协议在允许列表中时交给 WebView 加载，否则拦截；
        // 没有协议时不拦截。
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // 检查视图与URL是否合法
            if (view == null || url == null) {
                // A null view or URL is blocked instead of being passed on.
                return true // 如果任一参数为 null，直接返回 true，表示不处理该 URL。
            } else {
                // 检查协议是否在白名单中
                val uri: Uri = Uri.parse(url)
                // Uri.parse does not validate, so a string without a scheme separator yields a
                // null scheme.
                val schemeNullable: String? = uri.scheme
                // 处理 scheme 为 null 的情况
                if (schemeNullable != null) {                                 // 关键：检查要打开的链接是否在允许列表中
                    val scheme: String = schemeNullable.toLowerCase()         // 将协议名转换为小写，以便进行不区分大小写的比较。
                    // Returning true blocks the load; for example "mailto:a" has scheme "mailto",
                    // which is not in the list, so it is blocked.
                    return !allowedSchemes.contains(scheme)                   // 协议不在允许列表中时拦截链接
                } else {
                    // Scheme-less URLs, such as relative paths, are left to the WebView.
                    return false                                              // 如果 scheme 为空，不拦截，让 WebView 使用默认方式处理 URL
                }
            }
        }
    }


    // WebViewClient类： 通过 UrlOpener 过滤 URL，只让允许的 Web Uri 继续加载。
    inner class FilteringWebViewClient (webViewPage: PageCallback?) : PageLoadWebViewClient(webViewPage) {
        /**
         * The listener is created before urlMatcher, and its accept reads urlMatcher, which is
         * always assigned once construction finishes.
         */
        val urlFilter = UrlFilterListener()
        val urlMatcher = UrlOpener(urlFilter)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean { // URL重定向回调
            // 检查视图与URL是否合法
            if (view == null || url == null) {return true}
            else {
                // 打开 URL，过程中 urlFilter 记录 Uri 是否被允许
                urlFilter.allowed = false
                // allowed was reset above, so it stays false unless the listener receives an
                // allowed Uri during this openUrl call; a result of 0 blocks regardless of the
                // flag.
                val openResult = urlMatcher.openUrl(url)

                    // 打开失败或 Uri 不被允许时，返回 true，表示拦截
                if (openResult == 0 || !urlFilter.allowed) { return true }
                    // 否则交给父类处理
                else {return super.shouldOverrideUrlLoading(view, url)}
            }
        }

        // 自定义 Uri 打开监听器
        // 内部类 UrlFilterListener 实现了 Consumer 接口
        inner class UrlFilterListener : Consumer<Any> {
            /**
             * This flag is shared between the listener and shouldOverrideUrlLoading and is
             * overwritten on each URL check.
             */
            var allowed = false

            // 记录传入的 Uri 是否为允许的 Web Uri
            override fun accept(any: Any) {
                // The cast throws ClassCastException if anything other than a Uri is passed in.
                allowed = urlMatcher.isWebUri(any as Uri)
            }
        }
    }

    // 重新加载保存的当前 URL
    fun reloadLastUrl(view: WebView) {
        // getWebViewClient 需要 API 26 及以上
        if (Build.VERSION.SDK_INT >= 26) {
            // Clearing hadError before reloading keeps an error from the previous load from
            // carrying over into the new one.
            val webViewError = view.webViewClient
            if (webViewError is PageLoadWebViewClient){
                webViewError.hadError = 0
            }
        }
        // Nothing loads until setCurrentUrl has stored a URL, or if the stored event has no
        // content.
        val urlEvent = currentUrl.value
        if (urlEvent != null){
            val url = urlEvent.content
            if (url != null) {
                view.loadUrl(url)
            }
        }
    }

    // 更新 currentUrl 中保存的 URL
    fun setCurrentUrl(url: String) {
        // Each call replaces the stored URL, so reloadLastUrl uses the latest one.
        currentUrl.setValue(WifiApListEvent(url))
    }

    /** Goes back in the page's history; false when there is nothing to go back to. */
    fun onBackPressed(view: WebView): Boolean {
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

}
