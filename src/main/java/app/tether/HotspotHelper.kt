/*
 * Provides one shared entry point for hotspot control: the companion holds a single instance, a
 * lazily fetched WifiManager and an ApController chosen by API level on first use. Callers query
 * state through isApEnabled, which forwards to that controller, and disableWifi turns off Wi-Fi
 * client mode and then logs. ApConfig carries an SSID and a password, round-trips through a Parcel
 * in write order, and converts to a WPA-PSK WifiConfiguration for the enable path.
 */
package app.tether

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.base.core.common.di.holder.AppComponentHolder
import app.base.core.common.logging.factory.ConfigValueFactory
import app.base.core.common.logging.factory.ConfigValueFactory.AdLogger
import app.strings.builder.impl.StringBuilderDecoder
import app.strings.text.cipher.impl.StringCipher
import codec.text.StringDecoder

class HotspotHelper {
    /**
     * Looked up from the app component on every access rather than stored.
     */
    private val context: Context        get() = AppComponentHolder.baseAppComponent.context()
    /**
     * Reads the companion's controllerLazy, so every HotspotHelper shares the one controller
     * created on first access.
     */
    val controller: ApController  get() = controllerLazy.value
    fun isApEnabled(): Int {
        return controller.isEnabled()
    }
    companion object {
        /**
         * Other classes reach logger and disableWifi through this shared instance.
         */
        val instance : HotspotHelper = HotspotHelper()
        /**
         * The decoded service name is tried first; if that lookup returns null, the typed
         * WifiManager lookup is used, and the cast throws if both return null.
         */
        val wifiManagerLazy : Lazy<WifiManager> = lazy {
            (instance.context.getSystemService(StringDecoder.decode(byteArrayOf(), 253)) ?: instance.context.getSystemService(WifiManager::class.java)) as WifiManager
        }
        val controllerLazy : Lazy<ApController> = lazy {
            // On API 26 and above a TetherController is built, otherwise a WifiApController; the
            // choice is made once and then cached.
            if (Build.VERSION.SDK_INT >= 26) TetherController() else WifiApController()
        }

        init {
            // the decoded value is not used
            StringCipher.decrypt(byteArrayOf(), 41)
        }
    }
    /**
     * A new logger is obtained from ConfigValueFactory on each access.
     */
    val logger : AdLogger
        get() = ConfigValueFactory.create(StringDecoder.decode(byteArrayOf(), 182))
    fun disableWifi() {
        // The check skips the write when Wi-Fi is already off; the log line is written either way.
        if (wifiManagerLazy.value.isWifiEnabled) {
            wifiManagerLazy.value.isWifiEnabled = false
        }
        logger.log(StringDecoder.decode(byteArrayOf(), 221))
    }
    class ApConfig(
        val ssid: String,
        val password: String
    ) : Parcelable {
        /**
         * Write order must match the read order in createFromParcel: ssid first, then password.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ssid)
            dest.writeString(password)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApConfig) return false

            if (ssid != other.ssid) return false
            if (password != other.password) return false

            return true
        }

        /**
         * Combines the same two fields equals compares, so equal configs always share a hash.
         */
        override fun hashCode(): Int {
            var result = ssid.hashCode()
            result = 31 * result + password.hashCode()
            return result
        }

        /**
         * Appends decoded fragments around ssid and password, then hands the builder to
         * StringBuilderDecoder to produce the result.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 40)).append(ssid)
                .append(StringCipher.decrypt(byteArrayOf(), 81)).append(password)
            return StringBuilderDecoder.build(byteArrayOf(99), 74, builder)
        }

        /**
         * Each index set below is a bit position in the matching BitSet of the new configuration.
         */
        fun toWifiConfiguration(): WifiConfiguration {
            val config = WifiConfiguration()
            config.SSID = ssid
            config.preSharedKey = password
            config.status = 2  // Status.ENABLED

            config.allowedGroupCiphers[2] = true  // TKIP

            config.allowedGroupCiphers[3] = true  // CCMP

            config.allowedKeyManagement[1] = true // WPA Personal (WPA-PSK)
            config.allowedPairwiseCiphers[1] = true // WPA TKIP
            config.allowedPairwiseCiphers[2] = true // WPA CCMP (WPA2)
            config.allowedProtocols[1] = true  // RSN (WPA2)
            return config
        }

        companion object CREATOR : Parcelable.Creator<ApConfig> {
            override fun createFromParcel(parcel: Parcel): ApConfig {
                // Both reads use !!, so a parcel holding a null string makes this throw
                // NullPointerException.
                return ApConfig(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ApConfig?> {
                return arrayOfNulls(size)
            }
        }

    }

}
