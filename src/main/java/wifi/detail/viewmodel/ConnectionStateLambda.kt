/*
 * Logs a numeric connection state with decoded text and, when the state is 2, sets the view
 * model's loading flag to true.
 */
package wifi.detail.viewmodel

import app.lottie.codec.Base64Decoder
import app.util.platform.LogUtil
import com.vellafen.sceneslib.manager.network.NetworkState
import kotlin.jvm.internal.Lambda

class ConnectionStateLambda(val viewModel: WifiDetailViewModel) : Lambda<Unit>(1),
    Function1<Any?,Unit> {



    override fun invoke(p1: Any?) {
        // The argument must be a Number; null or any other type throws ClassCastException before
        // anything is logged.
        val state = (p1 as Number).toInt()
        LogUtil.log(
            Base64Decoder.decode(
                byteArrayOf(),
                178
            ),
            Base64Decoder.decode(
                byteArrayOf(),
                62
            ) + state
        )
        NetworkState.CONNECTED
        // 2 is the connected state code
        if (state == 2){
            // Only ever sets the flag to true; nothing in this lambda sets it back to false.
            viewModel.loadingLiveData.value = true
        }
    }
}
