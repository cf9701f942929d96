/*
 * A drawer tab of type 500 that gives a decoded title, a drawable icon and a route observable
 * built from a decoded string. Its createFragment returns null.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.codec.StringDecoder
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import common.view.core.util.ViewUtils
import news.fragment.loader.RouteFragmentObservable

class DrawerItemType500 : BaseTab() {

    override fun toObservable(): ViewUtils<Fragment> =
        RouteFragmentObservable(Base64Decoder.decodeBase64(byteArrayOf(), 173))

    override val type: Int get() = 500

    override val title get() = StringDecoder.decodeBytes(byteArrayOf(), 90)

    override val position get() = R.drawable.opw

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Each exposure passes a decoded string to EventBroadcaster.reportError.
     */
    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 191))
    }
}
