/*
 * A drawer tab of type 501 that uses the same drawable as type 500 but its own decoded title and
 * route string. Its createFragment returns null.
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

class DrawerItemType501 : BaseTab() {

    override fun toObservable(): ViewUtils<Fragment> =
        RouteFragmentObservable(Base64Decoder.decodeBase64(byteArrayOf(), 144))

    override val type: Int get() = 501

    override val title get() = StringDecoder.decodeBytes(byteArrayOf(), 180)

    override val position get() = R.drawable.opw

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Exposure tracking reports a decoded string through EventBroadcaster.reportError.
     */
    override fun trackExposure() {
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 46))
    }
}
