/*
 * Checks, after a connection attempt, whether the device's current link is Wi-Fi to the same SSID
 * as the target network. It logs both SSIDs and shows a toast. It then sets a result code on the
 * dialog, 2 on a match and 4 otherwise, and passes the outcome to
 * ConnectingViewModel.connectFinish, which updates the type-3 row and dismisses the dialog.
 */
package app.state.sync

import app.ui.common.ToastUtils
import app.network.data.WifiInfo2
import app.util.platform.LogUtil
import com.common.text.codec.impl.ByteStringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class VerifyConnectWifiLambda(
    private val viewModel: ConnectingViewModel,
    private val wifiInfo: WifiInfo2,
    private val connectCallback: WifiConnectingDialog
) {
    suspend operator fun invoke() {
        val currentConnectedInfo = viewModel.repository.store.getConnectInfo()
        LogUtil.log(
            ByteStringDecoder.decode(byteArrayOf(), 96),
            ByteStringDecoder.decode(
                byteArrayOf(),
                226
            ) + "${currentConnectedInfo.ssid}${ooOoooO_2.o0oOo0O0(byteArrayOf(), 70)}${wifiInfo.ssid}"
        )
        // A matching SSID on a network type other than Wi-Fi still counts as a failure.
        if (currentConnectedInfo.networkType == ConnectInfo.NetworkType.WIFI && currentConnectedInfo.ssid == wifiInfo.ssid) {
            ToastUtils.show(ooOoooO_2.o0oOo0O0(byteArrayOf(), 19))
            connectCallback.setResultCode(2)
            viewModel.connectFinish(connectCallback, true)
        } else {
            ToastUtils.show(ByteStringDecoder.decode(byteArrayOf(), 64))
            connectCallback.setResultCode(4)
            viewModel.connectFinish(connectCallback, false)
        }
    }
}
