// Stand-in for the vimedia SDK's native ad loader: no native ad is ever filled here, so none is found.
package app.sdk.bridge.nativead

import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

class NativeAdLoader private constructor() {

    fun getNativeAd(param: ADParam): NativeData? = null

    companion object {
        private val instance = NativeAdLoader()

        @JvmStatic
        fun getInstance(): NativeAdLoader = instance
    }
}
