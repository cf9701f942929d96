/*
 * Builds ListViewModel instances for a ViewModelProvider and throws IllegalArgumentException for
 * any class it cannot supply.
 */
package app.scenes.junk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes for supertypes of ListViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ListViewModel() as T
        }
        throw IllegalArgumentException(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 223))
    }
}
