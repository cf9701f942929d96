/*
 * Creates a WifiViewModel with a new WifiRepository on each call.
 */
package app.wifi.scan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import wifi.data.WifiRepository

class WifiViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns a
        // WifiViewModel; any other class throws IllegalArgumentException carrying its name.
        if (modelClass.isAssignableFrom(WifiViewModel::class.java)) {
            return WifiViewModel(WifiRepository()) as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
