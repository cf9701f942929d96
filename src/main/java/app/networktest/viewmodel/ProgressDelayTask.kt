/*
 * Waits 200 ms, then sets the progress value to 100 and returns true.
 */
package app.networktest.viewmodel

import kotlinx.coroutines.delay

suspend fun ProgressDelayTask(hidden: NetworkTestViewModel): Boolean {
    // 延迟200ms后将进度更新为100
    delay(200)
    hidden.progressLiveData.setValue(100f)
    return true
}
