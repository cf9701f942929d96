/*
 * Side menu tab of type 300 that hides itself for certain config values stored under its type. Its
 * title, route and exposure message are decoded strings.
 */
package app.menu.items

import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.settings.registry.SettingsRegistry
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SideMenuItemType300 : BaseTab() {
    override val type = 300
    override val position = R.drawable.w8s
    /**
     * Hidden when the value is one of the listed codes. For example, 7 hides it, while 3, 11 or 14
     * keep it visible because they are not in the list.
     */
    override val isVisible: Boolean
        get() {
            val value = SettingsRegistry.getConfig().findValueByType(type)
            return !listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18).contains(value)
        }
    override val title: String
        get() = StringDecoder.decode(byteArrayOf(), 246)
    override val createFragment = null
    override val toObservable
        get() = RouteFragmentObservable(StringCodec.decode(byteArrayOf(), 189))
    /**
     * Exposure is sent through EventBroadcaster.reportError with a decoded message.
     */
    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 41))
    }
}
