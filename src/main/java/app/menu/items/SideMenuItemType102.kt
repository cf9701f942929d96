/*
 * Side menu tab of type 102 whose title, route and exposure report each come from a decoded
 * string. It creates no fragment and always defers to its route.
 */
package app.menu.items

import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SideMenuItemType102 : BaseTab() {
    override val type = 102
    override val position = R.drawable.eo4
    override val title: String
        get() = StringCodec.decode(byteArrayOf(), 180)
    override val createFragment = null
    /**
     * A new route observable is built on each read rather than cached.
     */
    override val toObservable
        get() = RouteFragmentObservable(StringCodec.decode(byteArrayOf(), 210))
    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 177))
    }
}
