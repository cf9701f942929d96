/*
 * Wraps the Wi-Fi data store and manager, and shuts down an active hotspot. Forgetting and
 * disconnecting pass straight to the store, while closeHotSharing checks the write-settings
 * permission, asks the controller to disable the hotspot, then polls until it reports off.
 */
package wifi.data

import android.net.wifi.WifiManager
import android.os.Build
import app.network.data.WifiInfo2
import app.ui.common2.WifiUtil
import android.provider.Settings
import app.base.component.AppComponentHolder
import app.lottie.codec.Base64Decoder
import app.security.impl.WifiDataImpl
import app.tether.HotspotHelper
import app.text.StringDecoder
import app.util.platform.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class WifiRepository {

    val store = WifiDataImpl.getInstance()

    val scanSource: WifiManager get() = WifiUtil.getWifiManager()

    suspend fun forgetNetwork(wifi: WifiInfo2) = store.removeConnect(wifi)

    suspend fun disconnect() = store.disconnect()

    suspend fun closeHotSharing(): Boolean {
        val hotspot = HotspotHelper.instance
        // A state of 0 means the hotspot is already off, so nothing needs closing.
        if (hotspot.isApEnabled() == 0) return true
        // Before API 23 there is no runtime write-settings check, so the permission counts as
        // granted.
        val canWrite = if (Build.VERSION.SDK_INT >= 23) {
            Settings.System.canWrite(AppComponentHolder.baseAppComponent.context)
        } else true
        if (!canWrite) {
            LogUtil.log(Base64Decoder.decode(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 112))
            return false
        }
        hotspot.logger.log(StringDecoder.decode(byteArrayOf(), 73))
        hotspot.controller.disable()
        // Poll the hotspot state every 100 ms until it reports 0, bounded by the timeout.
        return withTimeoutOrNull(3000L) {
            // The 3000 ms timeout cuts this loop to about 30 checks, far below 1000.
            repeat(1000) {
                LogUtil.log(
                    Base64Decoder.decode(byteArrayOf(), 136),
                    StringDecoder.decode(byteArrayOf(), 179) + HotspotHelper.instance.isApEnabled()
                )
                if (HotspotHelper.instance.isApEnabled() == 0) return@withTimeoutOrNull true
                delay(100L)
            }
            false
        } ?: false
    }

}
