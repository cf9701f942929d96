/*
 * Side menu tab of type 400 with decoded title, route and exposure message. It creates no fragment
 * and has no visibility or preload logic of its own.
 */
package app.menu.items

import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SideMenuItemType400 : BaseTab() {
    override val type = 400
    override val position = R.drawable.ee4
    override val title: String
        get() = StringCodec.decode(byteArrayOf(), 32)
    override val createFragment = null
    /**
     * The route comes from StringDecoder, and a fresh observable is built on each read.
     */
    override val toObservable
        get() = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 173))
    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 121))
    }
}
