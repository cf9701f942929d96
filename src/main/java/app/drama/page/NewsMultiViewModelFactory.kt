/*
 * Builds the PageViewModel with a new CacheBootstrap for ViewModelProvider, and accepts only
 * requested classes that PageViewModel can be assigned to.
 */
package app.drama.page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.cache.bootstrap.CacheBootstrap

class NewsMultiViewModelFactory : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Any class that PageViewModel cannot be assigned to is rejected with
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(PageViewModel::class.java))
            throw IllegalArgumentException(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 130))
        return PageViewModel(CacheBootstrap()) as T
    }
}
