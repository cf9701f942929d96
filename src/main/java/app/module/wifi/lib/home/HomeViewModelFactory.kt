/*
 * Creates a HomeViewModel backed by HomeDataImpl for any requested class that HomeViewModel is
 * assignable to; any other class fails with IllegalArgumentException naming it.
 */
package app.module.wifi.lib.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.data.HomeDataImpl

class HomeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(HomeDataImpl()) as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
