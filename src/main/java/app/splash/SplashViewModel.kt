/*
 * Holds splash progress in a LiveData2 and a Job that onCleared cancels.
 */
package app.splash

import app.ui.base.mvvm.BaseViewModel
import common.lifecycle.LiveData2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 闪屏页
 *
 */
class SplashViewModel : BaseViewModel() {
    val progress = LiveData2<Float>()

    var job: Job? = null

    override fun onCleared() {
        job?.cancel()
    }

    /**
     * 超时时间
     */
    suspend fun loadTimeout(time: Long) {
        val startTime = System.currentTimeMillis()
        delay(100)
        val predict = time
        do {
            val tempTime = System.currentTimeMillis()
            val diffTime = tempTime - startTime
            if (diffTime >= predict) {
                break
            }
            // Percentage of elapsed time: time 2000 with 500 ms elapsed gives 25.0; the break
            // fires first at or past the limit, so 100 is never posted and time 0 never divides.
            val progreess = (diffTime * 100F) / time
            progress.value = progreess
            delay(100)
        } while (true)
    }
}
