/*
 * Starts each suspend block in viewModelScope, catching any Throwable and printing its stack trace
 * instead of rethrowing it.
 */
package app.mvvm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {
    fun <T> launch(block: suspend () -> T) = viewModelScope.launch {
        try {
            block.invoke()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
