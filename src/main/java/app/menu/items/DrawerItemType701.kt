/*
 * A drawer tab of type 701 that supplies a decoded title, a drawable icon and a route observable
 * from a decoded string. Its createFragment returns null.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import common.view.core.util.ViewUtils
import news.fragment.loader.RouteFragmentObservable

class DrawerItemType701 : BaseTab() {
    override val title get() = Base64Decoder.decodeBase64(byteArrayOf(), 203)

    override val position: Int get() {
        return R.drawable.x3x
    }

    override fun toObservable(): ViewUtils<Fragment> =
        RouteFragmentObservable(Base64Decoder.decodeBase64(byteArrayOf(), 10))

    override val type: Int get() {
        return 701
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Each exposure sends a decoded string to EventBroadcaster.reportError.
     */
    override fun trackExposure() {
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 151))
    }
}
