/*
 * Builds an initial network status for a check screen and offers a timed wait on an ad-load flag.
 * At construction it reads the shared connection snapshot once and publishes a Result2 to
 * connectInfo, while waitAdLoadEnd polls adLoadEnd until it is true or the timeout passes.
 */
package app.networkcheck.header

import com.vellafen.sceneslib.manager.network.ConnectInfo

import support.livedata.LiveData2
import support.strings.StringDecoder

import app.model2.Result2
import app.config.model.NamedValue
import com.app.sceneslib.repository.NetworkCheckRepository
import app.network.data.NetworkData
import app.ui.base.mvvm.BaseViewModel
import app.lottie.codec.Base64Decoder

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class NetworkCheckViewModel(val repository: NetworkCheckRepository) : BaseViewModel() {
    val connectInfo = LiveData2<Result2<ConnectInfo>>()
    val sceneList = LiveData2<List<NamedValue>>()

    /**
     * Only read within this class; waitAdLoadEnd returns true once it sees true.
     */
    var adLoadEnd = false

    //每100毫秒检查一次，超时返回false
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        // A timeout yields null, which the trailing cast and elvis turn into false; with a timeout
        // of 250, the flag is checked near 0, 100 and 200 ms before false is returned.
        return withTimeoutOrNull(timeout){
            while (true){
                if (adLoadEnd){
                    return@withTimeoutOrNull true
                }else{
                    delay(100)
                }
            }

        } as? Boolean ?: false
    }

    init {
        //检查连接信息
        val connect = NetworkData.instance.connectInfo.value
        // Only a WiFi connection gets code 0 along with its ConnectInfo; any other case gets code
        // 1 and no data.
        connectInfo.value =
            if (connect != null) {
                if (connect.networkType == ConnectInfo.NetworkType.WIFI) {
                    //wifi
                    Result2(0, Base64Decoder.decodeStr("AAEDBQcJCw0PERMV1w=="), connect)
                } else {
                    //非wifi
                    Result2(1, StringDecoder.decodeStr("AAEDBQcJCw0PERMVGRsdHzETNTc5Oz0/30M="))
                }
            } else {
                // Reached when there is no snapshot yet; since the value is read only once, later
                // connection changes do not update connectInfo.
                Result2(1, Base64Decoder.decodeStr("AAEDBQcJCw0PERMVGRsdHzH/wcXHyc/V"))
            }

    }

}
