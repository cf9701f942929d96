/*
 * Opens a web page in a full-screen WebView with a title bar and an ad slot at the bottom.
 * startActivity puts the title and URL into intent extras and keeps the caller's callback in a
 * static field. onCreate reads the extras and closes the page if the URL is empty; otherwise it
 * sets up the WebView, attaches clients that share one WebViewModel, loads the URL and requests an
 * ad. LiveData observers then drive the progress, loading, error and title views. onDestroy tears
 * down the WebView and notifies the stored callback once.
 */
package app.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.FrameLayout
import app.news.common.callback.ResultCallback
import app.news.common.sdk.ad.AdLoader
import app.news.common.sdk.ad.view.AdContainer
import app.news.common.sdk.core.AppEvents
import app.news.common.sdk.core.NewsLogger
import app.news.common.sdk.log.logError
import app.news.common.sdk.log.logInfo
import app.news.feature.page.Layouts
import app.news.feature.page.databinding.NewsActivityBinding
import app.news.feature.page.detail.ad.NewsAdListener
import app.drama.webview.CloseClickListener
import app.drama.webview.DramaWebViewClient
import app.drama.webview.ErrorVisibilityObserver
import app.drama.webview.LoadingVisibilityObserver
import app.drama.webview.NoOpConsumer
import app.drama.webview.TextZoomObserver
import app.drama.webview.WebViewReloadClickListener
import app.drama.webview.ProgressChromeClient
import app.drama.webview.ProgressObserver
import app.drama.webview.RetryClickListener
import app.drama.webview.TitleObserver
import app.drama.webview.WebViewModel
import app.text.codec.decoder.StringCipher
import app.framework.base.core.common.page.BaseActivity
import core.lifecycle.ModelProvider
import core.strings.StringDecoder

/**
 * WebView 承载 Activity：加载 intent 传入的链接，展示标题，并在底部加载广告。
 * 关闭时通过 [callback] 通知调用方。
 */
class NewsWebActivity : BaseActivity() {

    /**
     * Assigned only in onCreate. onDestroy checks isInitialized before using it, but onPause and
     * onResume assume it is already set.
     */
    lateinit var binding: NewsActivityBinding
    /**
     * Both fields come from intent extras and become "" when the extra is missing.
     */
    var pageTitle: String = ""
    var pageUrl: String = ""

    /**
     * Created on first access and scoped to this activity, so the WebView clients and the
     * observers in onCreate all use the same instance.
     */
    val viewModel: WebViewModel by lazy {
        ModelProvider(this).get(WebViewModel::class.java) as WebViewModel
    }

    /** 网页可后退时后退，否则关闭页面 */
    fun goBackOrFinish() {
        // Back first steps through the WebView's history and closes the activity only when there
        // is no earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    public override fun onBackPressed() {
        goBackOrFinish()
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflated with no parent and not attached, then installed as the whole content view.
        val inflated: NewsActivityBinding = app.binding.NewsWebBinding.inflate(
            layoutInflater, Layouts.news_activity_nd, null, false
        )
        // Lets data-binding expressions follow this activity's lifecycle. It is cleared in
        // onDestroy.
        inflated.lifecycleOwner = this
        binding = inflated
        setContentView(inflated.root)

        val activityWindow: Window = window
        // 透明状态栏，内容延伸到状态栏下方
        activityWindow.statusBarColor = 0
        activityWindow.decorView.systemUiVisibility = 1280
        val sdk = Build.VERSION.SDK_INT
        // layoutInDisplayCutoutMode exists only from API 28. The attributes are changed on a copy
        // and then written back so the window applies them.
        if (sdk >= 28) {
            // 允许内容绘制到刘海区域
            val attributes = activityWindow.attributes
            attributes.layoutInDisplayCutoutMode = 1
            activityWindow.attributes = attributes
        }
        if (sdk >= 23) {
            // 浅色状态栏（深色图标）
            getWindow()?.decorView?.systemUiVisibility = 9216
        }
        // setShowWhenLocked needs API 27. The flag below is added on every version.
        if (sdk >= 27) {
            setShowWhenLocked(true)
        }
        // FLAG_SHOW_WHEN_LOCKED
        getWindow()?.addFlags(524288)

        // A missing extra becomes "" through the elvis operator, which sends an absent URL into
        // the early-finish branch.
        pageTitle = getIntent()?.getStringExtra(StringCipher.decode(byteArrayOf(), 180)) ?: ""
        pageUrl = getIntent()?.getStringExtra(StringDecoder.decode(byteArrayOf(), 192)) ?: ""

        val logger = NewsLogger.shared
        logger.logInfo(
            StringCipher.decode(byteArrayOf(), 181),
            StringDecoder.decode(byteArrayOf(), 194) + pageTitle +
                StringCipher.decode(byteArrayOf(), 122) + pageUrl
        )
        // finish() does not return from onCreate, so the listeners and observers below are still
        // registered on the closing activity.
        if (pageUrl.isEmpty()) {
            logger.logError(
                StringCipher.decode(byteArrayOf(), 177),
                StringCipher.decode(byteArrayOf(), 155)
            )
            finish()
        } else {
            binding.titleView.text = pageTitle

            val webView: WebView = binding.webView
            val settings = webView.settings
            // JavaScript and DOM storage are on for page scripts, while all file-URL access is
            // turned off.
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            // LOAD_NO_CACHE
            settings.cacheMode = 2
            settings.allowFileAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = StringCipher.decode(byteArrayOf(), 123)
            settings.domStorageEnabled = true
            webView.settings.blockNetworkImage = false
            // MIXED_CONTENT_COMPATIBILITY_MODE
            settings.mixedContentMode = 2

            val clientModel = viewModel
            val clientWebView: WebView = binding.webView
            // Both clients get the same view model, so page events update the LiveData observed at
            // the end of onCreate.
            clientWebView.webViewClient = DramaWebViewClient(clientModel)
            clientWebView.webChromeClient = ProgressChromeClient(clientModel)

            val loadWebView: WebView = binding.webView
            // Loading goes through the view model rather than calling webView.loadUrl directly.
            viewModel.loadUrl(loadWebView, pageUrl)

            val adContainer: FrameLayout = binding.adContainer
            // An ad is requested only when a URL is present, and its events go to NewsAdListener.
            AdLoader.getInstance().loadAd(
                StringDecoder.decode(byteArrayOf(), 168),
                AdContainer.wrap(adContainer),
                this,
                NewsAdListener(),
                360,
                0,
                NoOpConsumer.INSTANCE
            )
        }

        // The retry view starts hidden.
        binding.errorLayout.retryView.visibility = 8
        binding.backView.setOnClickListener(RetryClickListener(this))
        binding.closeView.setOnClickListener(CloseClickListener(this))
        binding.errorLayout.retryView.setOnClickListener(WebViewReloadClickListener(this))
        // Every observer uses this activity as its owner, so it stops receiving updates when the
        // activity is destroyed.
        AppEvents.getInstance().stateEvent.observe(this, TextZoomObserver(this))
        viewModel.progressData.observe(this, ProgressObserver(this))
        viewModel.loadingData.observe(this, LoadingVisibilityObserver(this))
        viewModel.errorData.observe(this, ErrorVisibilityObserver(this))
        viewModel.titleData.observe(this, TitleObserver(this))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Teardown runs only if onCreate got as far as assigning binding.
        if (this::binding.isInitialized) {
            binding.unbind()
            // The WebView is removed from its parent before destroy() is called on it.
            val parent = binding.webView.parent
            if (parent is ViewGroup) {
                parent.removeView(binding.webView)
            }
            binding.webView.destroy()
            binding.lifecycleOwner = null
        }
        // Fires with true however the page closed, including the empty-URL case. It is then
        // nulled, so it is called at most once and is not kept after this activity.
        callback?.accept(true)
        callback = null
    }

    public override fun onPause() {
        super.onPause()
        // Pauses the WebView along with the activity, and onResume resumes it.
        binding.webView.onPause()
    }

    public override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object {

        /** 页面销毁时回调一次，随后清空 */
        @JvmField
        var callback: ResultCallback<Boolean>? = null

        init {
            StringDecoder.decode(byteArrayOf(), 223)
            StringCipher.decode(byteArrayOf(), 138)
            StringDecoder.decode(byteArrayOf(), 81)
        }

        fun startActivity(context: Context, title: String, url: String, callback: ResultCallback<Boolean>) {
            val intent = Intent(context, NewsWebActivity::class.java)
            // Starting an activity from a non-Activity context requires a new task.
            if (context !is Activity) {
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 19), title)
            intent.putExtra(StringCipher.decode(byteArrayOf(), 247), url)
            // The callback is stored in a static field before launch. A second call before the
            // first page is destroyed replaces it, so only the most recent caller is notified.
            NewsWebActivity.callback = callback
            context.startActivity(intent)
        }
    }
}
