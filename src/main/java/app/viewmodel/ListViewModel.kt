package app.viewmodel

import app.model3.Stats
import app.ui.base.mvvm.BaseViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import oOOoOoO0.oO00OoOO.oo0ooo0O

// 数据ViewModel
class ListViewModel : BaseViewModel() {
    val state = oo0ooo0O<Stats>()
    var summary: Stats =
        Stats()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ListViewModel() as T
        }
    }
}
