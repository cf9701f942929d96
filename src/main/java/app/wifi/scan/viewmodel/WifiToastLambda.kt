/*
 * Runs RemoveConnectBlock for one network on the IO dispatcher, logs its result, and then shows
 * one of two decoded toast messages, picked by whether that result is true.
 */
package app.wifi.scan.viewmodel

import kotlinx.coroutines.withContext
import app.ui.common.ToastUtils
import app.network.data.WifiInfo2
import app.module.data.repository.wifi.tasks.RemoveConnectBlock
import app.util.platform.LogUtil
import app.lottie.codec.Base64Decoder
import coroutine.dispatch.AppDispatchers
import strings.decoder.StringDecoder

class WifiToastLambda(
    val viewModel: WifiViewModel,
    val wifiInfo: WifiInfo2,
) {
    suspend fun invoke() {
        // withContext suspends until the block has finished, so the log and toast below see its
        // final result.
        val success = withContext(AppDispatchers.IO, RemoveConnectBlock(viewModel, wifiInfo))
        LogUtil.log(
            Base64Decoder.decode(byteArrayOf(), 206),
            StringDecoder.decode(byteArrayOf(), 209) + success
        )

        // 根据结果显示不同的Toast提示
        if (success) {
            ToastUtils.show(StringDecoder.decode(byteArrayOf(), 36))
        } else {
            ToastUtils.show(Base64Decoder.decode(byteArrayOf(), 5))
        }
    }

}
