/*
 * Forwards WebView page events into a WebViewModel's LiveData and keeps navigation inside the same
 * WebView. A page start sets loadingData to true and resets errorData to true. Finishing sets
 * loadingData to false and copies the page title. A main-frame error sets errorData to false. Each
 * event also writes an info log.
 */
package app.drama.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.sink.Log2
import app.lottie.codec.Base64Decoder
import app.ui.screen.host.ScreenRoute
import support.text.StringDecoder

class DramaWebViewClient(
    val viewModel: WebViewModel
) : WebViewClient(){

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log2.info(ScreenRoute.instance, StringDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 33))
        viewModel.loadingData.value = false
        // The title is copied only when the view is non-null.
        view?.let {
            viewModel.titleData.value = it.title
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log2.info(ScreenRoute.instance, StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 205))
        viewModel.loadingData.value = true
        // errorData uses true for the no-error state, so each new page start clears an earlier
        // failure.
        viewModel.errorData.value = true

    }

    // 处理网络错误
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Log2.info(ScreenRoute.instance, Base64Decoder.decode(byteArrayOf(), 109), Base64Decoder.decode(byteArrayOf(), 6))
        // Errors from subresources such as images are ignored. Only a failed main-frame load flips
        // errorData.
        request?.takeIf { it.isForMainFrame }?.let {
            viewModel.errorData.value = false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?):Boolean {
        Log2.info(ScreenRoute.instance, StringDecoder.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 200) + url)
        // Returning true after loadUrl tells WebView the URL was handled, so links open in this
        // view. With a null view or url, the default behavior decides.
        return if(view != null && url != null) {
            view.loadUrl(url)
            true
        } else  {
            super.shouldOverrideUrlLoading(view, url)
        }
    }
}
