package app.ui.common2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeUtil {

    // Starts the block in the view model's scope without waiting for it; a failure is only printed
    fun doInBackground(viewModel: ViewModel, block: suspend (CoroutineScope) -> Unit): Job {
        return viewModel.viewModelScope.launch {
            try {
                block(this)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
