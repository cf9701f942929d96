/*
 * Factory whose create always builds a new SignalBoostViewModel around a fresh Money and casts it
 * to whatever type was asked for.
 */
package app.ui.scenes.signalboost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.sceneslib.data.Money

class SignalBoostViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SignalBoostViewModel(Money()) as T
}
