/*
 * Hands a gallery repository's bucket and media lists to the UI, and is built through a factory
 * around one repository. Both fields reuse the repository's own LiveData objects, so any value the
 * repository posts reaches the observers here.
 */
package app.gallery.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.parcel.ContentRecord
import app.data.parcel.RequestOptions
import app.ui.base.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class GalleryViewModel(
        val repository: GalleryRepository) : BaseViewModel() {

    class GalleryViewModelFactory(private val repository: GalleryRepository) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel(repository) as T
        }
    }

    val buckets: MutableLiveData<List<RequestOptions>> = repository.buckets
    val mediaData: MutableLiveData<List<ContentRecord>> = repository.mediaData

    companion object {
        const val DEFAULT_OFFSET = 0

        init {
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 18)
        }
    }
}
