/*
 * Coroutine body that runs the delay test, then sets progress to 30 and returns true.
 */
package app.networktest.viewmodel

import kotlin.coroutines.Continuation

class TaskDataLambda(private val viewModel: NetworkTestViewModel, completion: Continuation<Boolean>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        viewModel.testNetDelay()
        viewModel.progressLiveData.value = 30f
        return true
    }
}
