/*
 * Builds the HomeViewModel for a ViewModelProvider and wires it to a SceneHost over a new
 * HomeDataImpl.
 */
package app.scenes.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.data.HomeDataImpl
import app.main.wifi.home.menu.HomeViewModel
import wifi.data.SceneHost

class SceneMenuModuleFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes when a supertype of HomeViewModel is requested.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(SceneHost(HomeDataImpl())) as T
        }
        // Any other class is refused, with its name as the message.
        throw IllegalArgumentException(modelClass.name)
    }
}
