/*
 * Relays WebView load progress, which WebChromeClient reports from 0 to 100, into the view model's
 * progressData.
 */
package app.drama.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(
    val viewModel: WebViewModel
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progressData.value = newProgress
    }
}
