/*
 * Gives the UI the repository's two path-filtered item lists and an insert that runs in the
 * background, and is built through a factory around one repository.
 */
package app.gallery.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.item.Item
import app.ui.base.mvvm.BaseViewModel
import com.vellafen.gallery.datebase.GalleryDataBase
import app.guard.text.codec.strings.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RecycledViewModel(private val repository: RecycledRepository) : BaseViewModel() {

    class RecycledViewModelFactory(private val repository: RecycledRepository) :
            ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RecycledViewModel(repository) as T
        }
    }

    val defaultItems: LiveData<List<Item>> = repository.defaultItems
    val alternateItems: LiveData<List<Item>> = repository.alternateItems


    fun insert(item: Item) {
        // The DAO insert blocks, so it runs on the IO dispatcher; viewModelScope cancels it if the
        // ViewModel is cleared, and the Boolean result is dropped.
        viewModelScope.launch(Dispatchers.IO) {
                repository.insert(item)
        }
    }

    fun selectItems(category: String): LiveData<List<Item>> {
        // When the database name is empty, an empty list in fresh LiveData is returned instead of
        // either query.
        if (GalleryDataBase.name.isEmpty()) return MutableLiveData(emptyList())
        return if (category == StringDecoder.decode(byteArrayOf(), 59)) {
            alternateItems
        } else {
            defaultItems
        }
    }
}
