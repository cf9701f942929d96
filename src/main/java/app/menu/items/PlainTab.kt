/*
 * Describes a menu tab with icon, type code 502, title and route, supplying its content through a
 * route observable, with no session check on preloading.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import core.text.StringDecoder
import news.fragment.loader.RouteFragmentObservable
import reactive.core.base.stream.ViewUtils

class PlainTab : BaseTab() {
    override val position: Int get() = R.drawable.opw

    override val type: Int = 502

    override val title: String get() = StringDecoder.decodeBytes(
        byteArrayOf(),
        231

    )

    override fun createFragment(): Fragment? = null

    /**
     * Sends a decoded message through reportError when the tab's exposure is tracked.
     */
    override fun trackExposure() {
        EventBroadcaster.reportError(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                180

            )
        )

    }

    /**
     * Builds a new observable on each call.
     */
    override fun toObservable(): ViewUtils<Fragment> {
        return RouteFragmentObservable(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                195

            )
        )
    }
}
