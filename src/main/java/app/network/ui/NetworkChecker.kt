/*
 * Decides whether a network check counts as passed. When it does, it stores the time, notifies one
 * waiting callback and cancels one pending job. Observers call checkAndRecord with a source label.
 * Unless the caller says the network is available, it requires a current RuleBuilder entry and a
 * non-negative SessionManager value. Separately, getNetworkDelay turns the active connection and a
 * stored long into a wait in milliseconds. A single shared instance is built lazily through
 * NetworkCheckerFactory. Outside code sets resultCallback and disposable, and a successful check
 * consumes them.
 */
package app.network.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.ad.load.impl.RuleBuilder
import app.battery.store.BatteryStore
import app.codec.builder.StringBuilderHelper
import app.codec.text.StringEncoderDecoder
import app.config.online.SessionManager
import app.core.di.holder.AppComponentHolder
import app.model2.ActionConsumer
import app.process.util.LogHelper
import common.text.StringDecoder
import kotlinx.coroutines.Job

class NetworkChecker {
    companion object {
        /**
         * Built on first access by NetworkCheckerFactory, then reused.
         */
        @JvmField
        val instance: Lazy<NetworkChecker> = lazy(NetworkCheckerFactory)

        init {
            StringEncoderDecoder.decodeStringArray(byteArrayOf(), 192)
        }
    }

    @JvmField
    var disposable: Job? = null

    /**
     * Receives true once, on the next successful check, and is then cleared.
     */
    @JvmField
    var resultCallback: ActionConsumer<Boolean>? = null

    /**
     * Returns 0 when offline. When online, it returns 10000 if the stored long is below 1000, and
     * 3000 otherwise.
     */
    fun getNetworkDelay(): Long {
        val appContext = AppComponentHolder.baseAppComponent.appContext()
        var isConnected = false
        try {
            val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29, the connection is judged by the active network's capabilities instead
            // of the deprecated NetworkInfo.
            if (Build.VERSION.SDK_INT >= 29) {
                val caps = cm.getNetworkCapabilities(cm.activeNetwork)
                // Transports 0, 1 and 3 are the platform's cellular, Wi-Fi and Ethernet. A
                // VPN-only or Bluetooth link counts as offline.
                if (caps != null && (caps.hasTransport(0) || caps.hasTransport(1) || caps.hasTransport(3))) {
                    isConnected = true
                }
            } else {
                val ni = cm.activeNetworkInfo
                if (ni != null && ni.isConnected) {
                    isConnected = true
                }
            }
        } catch (e: Exception) {
            // If the lookup throws, it is logged and the device is treated as offline, giving 0.
            e.printStackTrace()
        }
        // No delay while offline
        val result = if (isConnected) {
            // A missing key defaults to 0, so 10000 is returned. A stored 500 also gives 10000,
            // while 1500 gives 3000.
            if (BatteryStore.getInstance().store.decodeLong(StringDecoder.decodeBytes(byteArrayOf(), 194), 0L) < 1000L) {
                10000L
            } else {
                3000L
            }
        } else {
            0L
        }
        return result
    }

    /**
     * Returns true if isAvailable is true, or if both gates below pass. The gates are skipped when
     * isAvailable is true.
     */
    fun checkAndRecord(src: String, isAvailable: Boolean = false): Boolean {
        val logTag = StringEncoderDecoder.decodeStringArray(byteArrayOf(), 18)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 96, builder, src)
        LogHelper.logInfo(logTag, builder.append(StringDecoder.decodeBytes(byteArrayOf(), 147)).append(isAvailable).toString())
        if (!isAvailable) {
            val hasReinstall = RuleBuilder.instance().entries.current() != null
            if (!hasReinstall) {
                LogHelper.logInfo(StringEncoderDecoder.decodeStringArray(byteArrayOf(), 61), StringEncoderDecoder.decodeStringArray(byteArrayOf(), 97))
                return false
            }
            val session = SessionManager.lastUpdated.current()
            // Both a missing value and a negative value stop the check before anything is stored.
            if (session == null || session.toLong() < 0L) {
                LogHelper.logInfo(
                    StringDecoder.decodeBytes(byteArrayOf(), 184),
                    StringEncoderDecoder.decodeStringArray(byteArrayOf(), 164) + session + StringDecoder.decodeBytes(byteArrayOf(), 184)
                )
                return false
            }
        }
        LogHelper.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 96), StringEncoderDecoder.decodeStringArray(byteArrayOf(), 208))
        val battery = BatteryStore.getInstance()
        val now = System.currentTimeMillis()
        // Stores the current time in milliseconds under a fixed key on every success.
        battery.store.encode(StringDecoder.decodeBytes(byteArrayOf(), 236), now)
        // Clearing the callback after calling it means later successes do not notify it again.
        resultCallback?.accept(true)
        resultCallback = null
        // Cancels and forgets any pending job, so a later success cannot cancel it twice.
        disposable?.cancel()
        disposable = null
        return true
    }
}
