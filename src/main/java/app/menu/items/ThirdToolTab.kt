/*
 * Declares a BaseTab menu tab of type 600 whose title and exposure report come from Base64Decoder
 * and whose route comes from StringDecoder; its content is reached through a
 * RouteFragmentObservable, with createFragment returning null.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.lottie.codec.Base64Decoder
import app.data.EventBroadcaster
import news.fragment.loader.RouteFragmentObservable
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import common.text.StringDecoder
import stream.core.observer.ObserverAdapter

class ThirdToolTab : BaseTab() {

    override val title: String get() {
        return Base64Decoder.decodeBase64(byteArrayOf() , 0)
    }

    override val position: Int get() {
        // Uses drawable r16, the same as FourthToolTab.
        return R.drawable.r16
    }

    override fun trackExposure() {
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf() , 104))
    }

    override fun toObservable(): ObserverAdapter.ViewUtils<Fragment> {
        return RouteFragmentObservable(StringDecoder.decodeBytes(
            byteArrayOf() , 224))
    }

    override val type: Int get() {
        return 600
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
