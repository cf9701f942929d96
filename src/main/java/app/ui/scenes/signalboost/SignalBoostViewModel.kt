/*
 * Holds the signal boost scene's state: an ad-loaded flag that waitAdLoadEnd polls, and a timed
 * rise of the shown signal level published through levelLiveData. startBoosting runs its animation
 * as timerJob on viewModelScope, and onCleared cancels it together with loadJob, which this class
 * only stores and cancels.
 */
package app.ui.scenes.signalboost

import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model2.ActionConsumer
import app.ui.common2.WifiUtil
import app.ui.base.mvvm.BaseViewModel
import app.core.sceneslib.data.Money
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SignalBoostViewModel(
    val money: Money
) : BaseViewModel() {

    val levelLiveData: MutableLiveData<Float> = MutableLiveData()

    //异步协程任务
    var loadJob: Job? = null
    //广告加载成功标识
    var isAdLoaded = false
    var timerJob: Job? = null
    /**
     * 异步等待广告加载过程，超时返回 false
     */
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        // Polls the flag every 100 ms; on timeout withTimeoutOrNull gives null, mapped to false,
        // so a 1000 ms timeout allows about ten checks.
        return withTimeoutOrNull(timeout) {
            while (true) {
                if (isAdLoaded) {
                    return@withTimeoutOrNull true
                }
                delay(100L)
            }
            return@withTimeoutOrNull true
        } ?: false
    }

    /** Raises the shown signal level from the network's own by 10-20 points over two seconds, then calls [listener]. */
    fun startBoosting(listener: ActionConsumer<Boolean>) {
        // With 101 levels the result lies in 0..100; missing connection info falls back to -127,
        // which gives level 0.
        val start = WifiManager.calculateSignalLevel(WifiUtil.getWifiManager().connectionInfo?.rssi ?: -127, 101).toFloat()
        val target = minOf(100f, start + (10..20).random())
        timerJob = viewModelScope.launch {
            for (step in 1..20) {
                delay(100L)
                // Linear step: start 60 and target 75 give 60 + 15 * 4 / 20 = 63 at step 4 and
                // exactly 75 at step 20.
                levelLiveData.value = start + (target - start) * step / 20
            }
            // Not reached if onCleared cancels the job before the twentieth step.
            listener.accept(true)
        }
    }

    override fun onCleared() {
        loadJob?.let {
            it.cancel()
        }
        timerJob?.let {
            it.cancel()
        }
    }

}
