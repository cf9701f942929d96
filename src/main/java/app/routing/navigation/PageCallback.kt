package app.routing.navigation

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/** Hooks of a web page: once its WebView is set up, and each time a page has loaded. */
interface PageCallback {
    fun onSetup(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView)
    fun onPageLoaded(webView: WebView, url: String)
}
