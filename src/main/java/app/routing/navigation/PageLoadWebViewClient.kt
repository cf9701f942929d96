/*
 * Tracks, for each page load, whether the main frame hit an error, then on finish reports that
 * flag to onPageResult and passes the view and URL to the page callback. The flag is cleared when
 * a load starts and set by errors, so the order of WebView callbacks decides the result.
 */
package app.routing.navigation

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Notes whether the main page failed to load, reports the result and tells [page] when a page has loaded. */
open class PageLoadWebViewClient(private val page: PageCallback?) : WebViewClient() {

    /**
     * 0 means no main-frame error since the last page start, 1 means one happened.
     */
    var hadError = 0

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Cleared here so an error from an earlier load does not carry into this one.
        hadError = 0
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A null request is counted as a main-frame error; failures of sub-resources such as
        // images leave the flag unchanged.
        if (request == null || request.isForMainFrame) {
            hadError = 1
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs before the page callback and even when view or url is null.
        onPageResult(view, url, hadError != 0)
        if (view != null && url != null) {
            page?.onPageLoaded(view, url)
        }
    }

    /**
     * Empty hook; subclasses override it to react to success or failure.
     */
    open fun onPageResult(view: WebView?, url: String?, hasError: Boolean) {
    }
}
