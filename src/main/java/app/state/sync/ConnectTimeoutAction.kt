/*
 * Waits out a connection timeout and publishes progress as a percentage once per second. It then
 * logs, shows a toast, sets result code 5 and finishes the connection as failed. Only cancelling
 * the coroutine, which delay honours, skips that failure path.
 */
package app.state.sync

import app.lottie.codec.Base64Decoder
import app.ui.common.ToastUtils
import app.util.platform.LogUtil
import com.vellafen.sceneslib.manager.network.NetworkState

internal class ConnectTimeoutAction(
    private val viewModel: ConnectingViewModel,
    private val timeoutMillis: Long,
    private val stateLiveData: WifiConnectingDialog
) {
    suspend operator fun invoke() {
        val startTime = System.currentTimeMillis()
        kotlinx.coroutines.delay(1000)
        while (true) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed >= timeoutMillis) break
            // For example, a 20000 ms timeout with 5000 ms elapsed gives 25f. The value never
            // reaches 100 because the loop breaks first.
            val progress = elapsed * 100f / timeoutMillis
            viewModel.progressLiveData.value = progress
            kotlinx.coroutines.delay(1000)
        }
        LogUtil.log(
            Base64Decoder.decodeBase64(
                byteArrayOf(), 69
            ), Base64Decoder.decodeBase64(
                byteArrayOf(), 109
            )
        )
        val message = Base64Decoder.decodeBase64(
            byteArrayOf(), 214
        )
        ToastUtils.show(message)
        val state = NetworkState.ERROR_TIMEOUT
        stateLiveData.setResultCode(5)
        viewModel.connectFinish(stateLiveData, false)
    }
}
