package app.wifi.scan.viewmodel

import app.ui.common2.WifiUtil
import kotlin.coroutines.Continuation

/** Asks the system for a new Wi-Fi scan. */
class ScanBlock(completion: Continuation<Unit>?) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        @Suppress("DEPRECATION")
        return WifiUtil.getWifiManager().startScan()
    }
}
