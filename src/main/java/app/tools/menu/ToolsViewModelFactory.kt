/*
 * Builds ToolsViewModel instances for a ViewModelProvider, giving each one a new
 * ToolListRepository.
 */
package app.tools.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.tools.ToolListRepository
import text.codec.StringDecoder

class ToolsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and any other class
        // throws.
        if (modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            return ToolsViewModel(ToolListRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 4))
    }
}
