/*
 * Describes a menu tab by icon, type code, title and route, building its content through a route
 * observable rather than a fragment, and allowing preload only when the session's ad config
 * permits it.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.config.online.ServerSession
import app.config.online.SessionManager
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import core.text.StringDecoder
import news.fragment.loader.RouteFragmentObservable
import reactive.core.base.stream.ViewUtils

class GatedTab : BaseTab() {
    override val position: Int get() = R.drawable.as9

    override val type: Int = 200

    override val title: String get() = StringDecoder.decodeBytes(
        byteArrayOf(),
        90

    )

    /**
     * Null here; content comes from toObservable instead.
     */
    override fun createFragment(): Fragment? = null

    override fun trackExposure() {
        EventBroadcaster.reportError(
            Base64Decoder.decodeBase64(
                byteArrayOf(),
                193

            )
        )
    }

    /**
     * A null session, a null adConfig or a false hasWd() makes the comparison with true fail, so
     * the result is false.
     */
    override val isPreloadable: Boolean get() {
        val session: ServerSession? = SessionManager.getSessionOrEmpty()
        return session?.adConfig?.hasWd() == true
    }

    override fun toObservable(): ViewUtils<Fragment> {
        return RouteFragmentObservable(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                243

            )
        )
    }
}
