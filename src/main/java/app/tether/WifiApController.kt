/*
 * Controls the access point through WifiManager methods reached by reflection, on the path
 * HotspotHelper picks below API 26. Enable logs the SSID with the password masked, stops Wi-Fi and
 * any running hotspot, then invokes a method with the converted configuration and true; disable
 * invokes a method with null and false. Failures in both are caught and logged, and isEnabled
 * reports 1 or 0 instead of throwing.
 */
package app.tether

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.base.core.common.di.holder.AppComponentHolder
import app.strings.text.cipher.impl.StringCipher
import app.tether.HotspotHelper.ApConfig
import codec.text.StringDecoder

open class WifiApController : ApController() {

    val context : Context
        get() = AppComponentHolder.baseAppComponent.context()
    /**
     * Fetched once per controller, with the same decoded-name-then-typed fallback as
     * HotspotHelper's wifiManagerLazy.
     */
    val wifiManager : WifiManager by lazy {
            (context.getSystemService(StringCipher.decrypt(byteArrayOf(), 107)) ?: context.getSystemService(WifiManager::class.java)) as WifiManager
    }

    override fun enable(apConfig: ApConfig): ApConfig {
        val logger = HotspotHelper.instance.logger
        logger.log(StringCipher.decrypt(byteArrayOf(), 31) + apConfig.ssid + StringCipher.decrypt(byteArrayOf(), 242) + "***" + "}")
        val wifiConfiguration = apConfig.toWifiConfiguration()
        try {
            // A hotspot that is already running is stopped, along with Wi-Fi client mode, before
            // the new configuration is applied.
            if (isEnabled() == 1) {
                HotspotHelper.instance.disableWifi()
                disable()
            }
            val method = wifiManager.javaClass.getMethod(
                StringDecoder.decode(byteArrayOf(), 241),
                WifiConfiguration::class.java,
                java.lang.Boolean.TYPE
            )
            method.invoke(wifiManager, wifiConfiguration, java.lang.Boolean.TRUE)
        } catch (e: Exception) {
            HotspotHelper.instance.logger.error(e, StringDecoder.decode(byteArrayOf(), 93))
        }
        // The input config comes back unchanged whether or not the invocation succeeded.
        return apConfig
    }

    override fun isEnabled() : Int {
        // Any Throwable, such as a missing method or a non-Boolean result, falls through to 0.
        try {
            val method = wifiManager.javaClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 182))
            method.isAccessible = true
            return if (method.invoke(wifiManager) as Boolean) 1 else 0
        } catch (e: Throwable) {}
        return 0

    }

    override fun disable() {
        val logger = HotspotHelper.instance.logger
        logger.log(StringCipher.decrypt(byteArrayOf(), 72))
        try {
            val method = wifiManager.javaClass.getMethod(
                StringCipher.decrypt(byteArrayOf(), 24),
                WifiConfiguration::class.java,
                java.lang.Boolean.TYPE
            )
            method.invoke(wifiManager, null, java.lang.Boolean.FALSE)
        } catch (e: Exception) {
            HotspotHelper.instance.logger.error(e, StringDecoder.decode(byteArrayOf(), 97))
        }
    }
}
