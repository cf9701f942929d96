/*
 * Side menu tab of type 1200 with decoded title, route and exposure message. It supplies no
 * fragment, so navigation depends on its route observable.
 */
package app.menu.items

import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SideMenuItemType1200 : BaseTab() {
    override val type = 1200
    override val position = R.drawable.afy
    override val title: String
        get() = StringCodec.decode(byteArrayOf(), 5)
    override val createFragment = null
    /**
     * The route string here comes from StringDecoder, not StringCodec, and a new observable is
     * made on each read.
     */
    override val toObservable
        get() = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 84))
    override fun trackExposure() {
        EventBroadcaster.reportError(StringCodec.decode(byteArrayOf(), 68))
    }
}
