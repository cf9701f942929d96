/*
 * Side menu tab of type 1300, preloadable only while privacy has not been accepted. Otherwise it
 * has decoded strings and no fragment, like the other entries.
 */
package app.menu.items

import app.data.AppProxy
import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SideMenuItemType1300 : BaseTab() {
    override val type = 1300
    override val position = R.drawable.i1r
    override val title: String
        get() = StringCodec.decode(byteArrayOf(), 170)
    /**
     * Inverts the privacy flag: true before acceptance and false once AppProxy reports it
     * accepted.
     */
    override val isPreloadable: Boolean
        get() = !AppProxy.isPrivacyAccepted()
    override val createFragment = null
    override val toObservable
        get() = RouteFragmentObservable(StringCodec.decode(byteArrayOf(), 247))
    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 193))
    }
}
