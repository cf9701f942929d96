/*
 * Defines an always-visible drawer item derived from DrawerItemType4. Its isPreloadable getter
 * tests privacy acceptance and then three ThrottledReporter conditions in order; the first that
 * holds reports or logs and returns false. Only when none holds does it ask TabUtils for a tab by
 * decoded name. toObservable enables the KL that Router returns before building the observable.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.lottie.codec.Base64Decoder
import app.data.ThrottledReporter
import app.data.AppProxy
import app.navigation.Router
import news.fragment.loader.RouteFragmentObservable
import app.kits.core.support.tabs.TabUtils
import app.platform.sdk.core.base.component.AppComponentHolder
import app.platform.sdk.core.config.value.ConfigValueFactory
import com.snzandroidbul.rigctseasy.tks.R
import com.tz.gg.pipe.kl.KL
import common.text.StringDecoder
import stream.core.observer.ObserverAdapter

class SpecialToolTab : DrawerItemType4() {

    override val position: Int get() {
        return R.drawable.fj9
    }

    override val isVisible: Boolean get() {
        return true
    }

    /**
     * 是否预加载
     */
    override val isPreloadable: Boolean get() {
        // Once privacy is accepted, the config lookup runs and preloading is refused whatever it
        // returns.
        if (AppProxy.isPrivacyAccepted()) {
            ConfigValueFactory.getInstance(Base64Decoder.decodeBase64(byteArrayOf() , 135))
                .getValue(StringDecoder.decodeBytes(
                    byteArrayOf() , 61))
            return false
        }
        if (ThrottledReporter.isFeatureEnabled(AppComponentHolder.baseAppComponent.getContext())) {
            ThrottledReporter.reportEventA(3)
            val message = StringBuilder().append(StringDecoder.decodeBytes(
                byteArrayOf() , 184))
            val bytes = byteArrayOf()
            // undo the chained XOR, then apply the key to the first byte
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Example: a first byte of 65 becomes 65 xor 190 = 255, stored as -1 by toByte.
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 190).toByte()
            // Kotlin's String(bytes) reads the bytes as UTF-8, appended after the StringDecoder
            // prefix.
            ConfigValueFactory.log(message.append(String(bytes)).toString())
            return false
        }
        if (ThrottledReporter.isFlagEnabled()) {
            ThrottledReporter.reportEventB(3)
            val message = StringBuilder().append(StringDecoder.decodeBytes(
                byteArrayOf() , 0))
            val bytes = byteArrayOf()
            // undo the chained XOR, then apply the key to the first byte
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 181).toByte()
            ConfigValueFactory.log(message.append(String(bytes)).toString())
            return false
        }
        if (ThrottledReporter.isReportingAllowed()) {
            ThrottledReporter.reportEventC(3)
            val message = StringBuilder().append(StringDecoder.decodeBytes(
                byteArrayOf() , 55))
            val bytes = byteArrayOf()
            // undo the chained XOR, then apply the key to the first byte
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 205).toByte()
            ConfigValueFactory.log(message.append(String(bytes)).toString())
            return false
        }
        // Reached only when every earlier check is false; preloading is then allowed exactly when
        // the tab is found.
        return TabUtils.findTabByName(StringDecoder.decodeBytes(byteArrayOf(), 176)) != null
    }

    override fun toObservable(): ObserverAdapter.ViewUtils<Fragment> {
        val pipeSpec = Router.navigateTo(StringDecoder.decodeBytes(
            byteArrayOf() , 207)) as KL?
        pipeSpec?.isEnabled = true
        return RouteFragmentObservable(StringDecoder.decodeBytes(
            byteArrayOf() , 156))
    }

    override val type: Int get() {
        return 800
    }
}
