/*
 * Side menu tab of type 100 whose visibility depends on the config value stored for its type. Its
 * title, route and exposure message come from decoded strings.
 */
package app.menu.items

import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.settings.registry.SettingsRegistry
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SideMenuItemType100 : BaseTab() {
    override val type = 100
    override val position = R.drawable.nlr
    override val isVisible: Boolean
        get() {
            // The config value is looked up by this tab's own type, 100.
            val value = SettingsRegistry.getConfig().findValueByType(type)
            return !listOf<Int>().contains(value)
        }
    override val title: String
        get() = StringDecoder.decode(byteArrayOf(), 223)
    /**
     * No fragment is built here, so opening the tab relies on the route observable below.
     */
    override val createFragment = null
    override val toObservable
        get() = RouteFragmentObservable(StringCodec.decode(byteArrayOf(), 224))
    /**
     * Exposure is reported through EventBroadcaster.reportError with a decoded message.
     */
    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 160))
    }
}
