/*
 * A drawer tab of type 201 that opens its screen through a route observable built from a decoded
 * string, while createFragment returns null. Whether it may preload depends on the current
 * session's ad configuration.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.codec.StringDecoder
import app.config.online.SessionManager
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import common.view.core.util.ViewUtils
import news.fragment.loader.RouteFragmentObservable

class DrawerItemType201 : BaseTab() {

    override fun toObservable(): ViewUtils<Fragment> =
        RouteFragmentObservable(Base64Decoder.decodeBase64(byteArrayOf(), 254))

    override val type: Int get() = 201

    override val title get() = Base64Decoder.decodeBase64(byteArrayOf(), 40)

    override val position get() = R.drawable.gp5

    /**
     * This is true only when a session exists, it carries an ad config, and hasCcy() returns true.
     * A null at any step of the safe-call chain gives false.
     */
    override val isPreloadable: Boolean get() {
        val sessionOrEmpty = SessionManager.instance.getSessionOrEmpty()
        return sessionOrEmpty?.adConfig?.hasCcy() == true
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 73))
    }
}
