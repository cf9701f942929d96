/*
 * Supplies CoolDownViewModel instances to a ViewModelProvider and rejects other requested classes
 * with IllegalArgumentException.
 */
package app.cooldown.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.strings.StringDecoder

/**
 * [CoolDownViewModelFactory] that creates [CoolDownViewModel] object.
 *
 */
class CoolDownViewModelFactory : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns a
    // CoolDownViewModel through the unchecked cast.
    if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
      return CoolDownViewModel() as T
    }
    throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 168))
  }
}
