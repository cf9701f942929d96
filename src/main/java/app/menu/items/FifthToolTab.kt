/*
 * Describes one menu tab for the BaseTab framework: its title, icon resource, exposure report and
 * route are each produced on demand, and its content is reached through a RouteFragmentObservable
 * while createFragment returns null.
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

class FifthToolTab : BaseTab() {

    override val title: String get() {
        // A getter, so the title is decoded again on every read rather than stored once.
        return StringDecoder.decodeBytes(byteArrayOf() , 151)
    }

    override val position: Int get() {
        return R.drawable.bf1
    }

    override fun trackExposure() {
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf() , 21))
    }

    override val isVisible: Boolean get() {
        return false
    }

    override fun toObservable(): ObserverAdapter.ViewUtils<Fragment> {
        return RouteFragmentObservable(Base64Decoder.decodeBase64(byteArrayOf() , 214))
    }

    override val type: Int get() {
        return 700
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
