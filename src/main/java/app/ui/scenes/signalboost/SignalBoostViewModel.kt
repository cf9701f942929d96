package app.ui.scenes.signalboost

import androidx.lifecycle.MutableLiveData
import app.ui.base.mvvm.BaseViewModel
import app.core.sceneslib.data.Money
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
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

    override fun onCleared() {
        loadJob?.let {
            it.cancel()
        }
        timerJob?.let {
            it.cancel()
        }
    }

}
