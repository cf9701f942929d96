/*
 * Holds an entity, a position and LiveData for positions, entities and results; DetailFactory
 * returns a new DetailViewModel for any requested class.
 */
package app.viewmodel

import app.model2.ListItem
import app.model3.ResultHolder
import app.ui.base.mvvm.BaseViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// 详情Model
class DetailViewModel : BaseViewModel() {
    var entity: ListItem? = null
    /**
     * Reads entity on each access.
     */
    val item: ListItem? get() = entity
    var position: Int = 0
    val positions = MutableLiveData<Int>()
    val entities = MutableLiveData<ListItem>()
    val results = MutableLiveData<ResultHolder>()

    class DetailFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailViewModel() as T
        }
    }
}
