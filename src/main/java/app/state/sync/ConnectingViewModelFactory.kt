/*
 * Hands ViewModelProvider a ConnectingViewModel with a new WifiRepository when the requested class
 * is ConnectingViewModel or one of its supertypes. Any other class throws
 * IllegalArgumentException.
 */
package app.state.sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lottie.codec.Base64Decoder
import wifi.data.WifiRepository

internal class ConnectingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConnectingViewModel::class.java)) {
            return ConnectingViewModel(WifiRepository()) as T
        }
        throw IllegalArgumentException(
            Base64Decoder.decodeBase64(
                byteArrayOf(), 5
            )
        )
    }
}
