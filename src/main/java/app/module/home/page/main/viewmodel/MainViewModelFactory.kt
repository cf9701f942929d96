/*
 * Creates MainViewModel for any requested class it can be assigned to, such as MainViewModel or
 * ViewModel; any other class throws with its name.
 */
package app.module.home.page.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel() as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
