/*
 * Side menu tab of type 101 that uses the same icon as type 100. Its title, route and exposure
 * message are decoded strings, and it creates no fragment.
 */
package app.menu.items

import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SideMenuItemType101 : BaseTab() {
    override val type = 101
    override val position = R.drawable.nlr
    override val title: String
        get() = StringDecoder.decode(byteArrayOf(), 0)
    override val createFragment = null
    /**
     * The observable is built again on each read, so every access gets a new instance for the
     * decoded route.
     */
    override val toObservable
        get() = RouteFragmentObservable(StringCodec.decode(byteArrayOf(), 137))
    override fun trackExposure() {
        EventBroadcaster.reportError(StringCodec.decode(byteArrayOf(), 83))
    }
}
