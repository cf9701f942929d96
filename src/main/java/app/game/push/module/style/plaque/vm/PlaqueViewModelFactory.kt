/*
 * Returns a new PlaqueViewModel for each create call, cast to the requested type T.
 */
package app.game.push.module.style.plaque.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlaqueViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PlaqueViewModel() as T
}
