/*
 * Creates JunkDetailViewModel for a ViewModelProvider and rejects every other requested class.
 */
package app.scenes.ui.junk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.codec.StringDecoder

class JunkDetailViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is JunkDetailViewModel or one of its
        // supertypes, and the cast to T is unchecked.
        if (modelClass.isAssignableFrom(JunkDetailViewModel::class.java)) {
            return JunkDetailViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decodeBytes(byteArrayOf(), 20));
    }
}
