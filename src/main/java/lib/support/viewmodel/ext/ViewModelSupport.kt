package lib.support.viewmodel.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object ViewModelSupport {

    /** The coroutine scope of [model], cancelled when it is cleared. */
    @JvmStatic
    fun from(model: ViewModel): CoroutineScope = model.viewModelScope
}
