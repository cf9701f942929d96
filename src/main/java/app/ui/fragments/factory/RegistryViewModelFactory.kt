/*
 * Supplies TabRegistryViewModel instances to ViewModelProvider and rejects requests for unrelated
 * classes.
 */
package app.ui.fragments.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import core.text.StringDecoder

class RegistryViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also passes when modelClass is a supertype such as ViewModel; any other class throws.
        if (!modelClass.isAssignableFrom(TabRegistryViewModel::class.java)) {
            throw IllegalArgumentException(
                StringDecoder.decodeBytes(
                    byteArrayOf(), 114
                )
            )
        }

        return TabRegistryViewModel() as T
    }
}
