package app.core.dialog

import android.content.Context
import androidx.lifecycle.ViewModel
import app.base.di.AppComponentHolder

/**
 * View model that works with the application context and stops its work when it is cleared.
 */
abstract class ClickableDialog : ViewModel() {

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    open fun stop() {
    }

    override fun onCleared() {
        stop()
        super.onCleared()
    }
}
