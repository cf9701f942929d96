package app.ui.common2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs the block in the view model's scope; any failure is only printed
fun <T> ViewModel.launchScoped(block: suspend () -> T): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
