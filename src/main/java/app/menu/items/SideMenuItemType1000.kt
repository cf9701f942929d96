/*
 * Side menu tab of type 1000 that is never visible. Reading its fragment property stores the value
 * 2 under a decoded KvStore key and yields no fragment.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.storage.KvStore
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SideMenuItemType1000 : BaseTab() {
    override val type = 1000
    override val position = R.drawable.w8s
    override val title: String
        get() = StringCodec.decode(byteArrayOf(), 109)
    override val isVisible: Boolean
        get() = false
    /**
     * The getter has a side effect: every read repeats the KvStore write before returning null.
     */
    override val createFragment: Fragment?
        get() {
            KvStore.instance.store
                .encode(StringDecoder.decode(byteArrayOf(), 165), 2)
            return null
        }
    override val toObservable
        get() = RouteFragmentObservable(StringCodec.decode(byteArrayOf(), 251))
    /**
     * Exposure goes to EventBroadcaster.reportError with a decoded message.
     */
    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 201))
    }
}
