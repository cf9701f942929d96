/*
 * Holds the LiveData a web screen observes, written by DramaWebViewClient and
 * ProgressChromeClient, and loads URLs into a given WebView.
 */
package app.drama.webview

import android.webkit.WebView
import app.mvvm.base.ApiViewModel
import support.lifecycle.LiveData2

class WebViewModel : ApiViewModel() {
    val titleData = LiveData2<String>()
    val loadingData = LiveData2<Boolean>()
    val progressData = LiveData2<Int>()
    /**
     * True means no main-frame error, and false means one occurred.
     */
    val errorData = LiveData2<Boolean>()

    fun loadUrl(view: WebView, url: String) {
        view.loadUrl(url)
    }

    companion object {
        /**
         * Zero is the low end of WebChromeClient's 0 to 100 progress range.
         */
        const val INITIAL_PROGRESS = 0
    }
}
