/*
 * Turns Wi-Fi on or off only after hotspot sharing closes.
 */
package wifi.data

import app.ui.common2.WifiUtil

suspend fun WifiRepository.setWifiAbleBlock(enable: Boolean) = closeHotSharing() && WifiUtil.setWifiEnabled2(enable)
