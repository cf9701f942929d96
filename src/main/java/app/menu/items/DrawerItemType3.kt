/*
 * A drawer tab of type 3 that reaches its screen through a decoded route string, while
 * createFragment returns null. Its isPreloadable getter also does logging. With privacy accepted
 * it writes one tagged log. Otherwise it tries three ThrottledReporter checks in order, and the
 * first that passes reports an event and logs a decoded message. Only when none pass does it look
 * up a tab by decoded name.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.ads.ConfigValueFactory
import app.codec.StringDecoder
import app.data.AppProxy
import app.data.EventBroadcaster
import app.data.ThrottledReporter
import app.di.AppComponentHolder
import app.lottie.codec.Base64Decoder
import app.kits.core.support.tabs.TabUtils
import app.ui.tab.BaseTab
import com.snzandroidbul.rigctseasy.tks.R
import common.view.core.util.ViewUtils
import news.fragment.loader.RouteFragmentObservable

open class DrawerItemType3 : BaseTab() {
    override val title get() = StringDecoder.decodeBytes(byteArrayOf(), 202)

    override val position: Int get() {
        return R.drawable.ivs
    }

    override fun toObservable(): ViewUtils<Fragment> =
        RouteFragmentObservable(Base64Decoder.decodeBase64(byteArrayOf(), 181))

    override val type: Int get() {
        return 3
    }

    /**
     * This returns true in exactly one case: privacy is not accepted, none of the three reporter
     * checks pass, and TabUtils finds a tab under the decoded name. Every logging branch falls
     * through to false.
     */
    override val isPreloadable: Boolean get() {
        if (AppProxy.isPrivacyAccepted()) {
            ConfigValueFactory.tag(Base64Decoder.decodeBase64(byteArrayOf(), 84))
                .log(StringDecoder.decodeBytes(byteArrayOf(), 156))
        } else {
            val appComponent = AppComponentHolder.baseAppComponent
            val context = appComponent.getContext()

            // The branches are exclusive and tested in this order, so only the first passing check
            // reports its event (A, B or C, each given 4) and logs.
            if (ThrottledReporter.isFeatureEnabled(context)) {
                ThrottledReporter.reportEventA(4)
                val builder = StringBuilder()
                    .append(Base64Decoder.decodeBase64(byteArrayOf(), 90))
                val bytes = byteArrayOf()
                // each byte is XOR-chained to the previous one, the first to a fixed key
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // The isNotEmpty guard keeps an empty array from failing on index 0.
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 190).toByte()
                ConfigValueFactory.log(builder.append(String(bytes, Charsets.UTF_8)).toString())
            } else if (ThrottledReporter.isFlagEnabled()) {
                ThrottledReporter.reportEventB(4)
                val builder = StringBuilder()
                    .append(Base64Decoder.decodeBase64(byteArrayOf(), 139))
                val bytes = byteArrayOf()
                // each byte is XOR-chained to the previous one, the first to a fixed key
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 181).toByte()
                ConfigValueFactory.log(builder.append(String(bytes, Charsets.UTF_8)).toString())
            } else if (ThrottledReporter.isReportingAllowed()) {
                ThrottledReporter.reportEventC(4)
                val builder = StringBuilder()
                    .append(Base64Decoder.decodeBase64(byteArrayOf(), 41))
                val bytes = byteArrayOf()
                // each byte is XOR-chained to the previous one, the first to a fixed key
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 205).toByte()
                ConfigValueFactory.log(builder.append(String(bytes, Charsets.UTF_8)).toString())
            } else if (TabUtils.findTabByName(Base64Decoder.decodeBase64(byteArrayOf(), 144)) != null) {
                return true
            }

        }
        return false

    }


    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Each exposure sends a decoded string through EventBroadcaster.reportError.
     */
    override fun trackExposure() {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 137))
    }
}
