/*
 * Groups the callbacks a tab screen implements (loading, content, empty, message, title, plus
 * success and error) with one shared AdConfig2 built when the companion initialises.
 */
package app.di.factories

import ads.config.model.AdConfig2
import app.lottie.codec.Base64Decoder

interface TabContract {
    interface ViewCallback : Callback2 {
        fun showLoading()
        fun hideLoading()
        fun showContent()
        fun showEmpty()
        fun showMessage(message: String)
        fun setTitle(title: String)
    }

    interface Callback2 {
        fun onSuccess(data: Any?)
        fun onError(error: Any?)
    }

    companion object {
        @JvmField
        val holder: AdConfig2 = AdConfig2().also { it.sdkType = Base64Decoder.decodeBase64(byteArrayOf(), 138) }
    }
}
