/*
 * Holds a Stats in the plain summary field and a separate state LiveData of Stats; Factory returns
 * a new ListViewModel whatever modelClass asks for.
 */
package app.viewmodel

import app.model3.Stats
import app.ui.base.mvvm.BaseViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData

// 数据ViewModel
class ListViewModel : BaseViewModel() {
    val state = MutableLiveData<Stats>()
    var summary: Stats =
        Stats()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ListViewModel() as T
        }
    }
}
