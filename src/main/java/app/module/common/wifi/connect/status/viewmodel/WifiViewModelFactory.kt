package app.module.common.wifi.connect.status.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wifi.scan.viewmodel.WifiViewModel
import wifi.data.WifiRepository

class WifiViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WifiViewModel::class.java)) {
            return WifiViewModel(WifiRepository()) as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
