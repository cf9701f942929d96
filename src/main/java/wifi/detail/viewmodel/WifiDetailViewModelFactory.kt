/*
 * Gives ViewModelProvider a WifiDetailViewModel backed by a new WifiRepository; any other
 * requested class throws IllegalArgumentException.
 */
package wifi.detail.viewmodel

import app.lottie.codec.Base64Decoder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import wifi.data.WifiRepository

class WifiDetailViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // True when c is WifiDetailViewModel or one of its supertypes, so a request for ViewModel
        // also gets this class. The cast is unchecked.
        if (c.isAssignableFrom(WifiDetailViewModel::class.java))
            return WifiDetailViewModel(WifiRepository()) as T
        throw IllegalArgumentException(
            Base64Decoder.decode(
                byteArrayOf(),
                195
            )
        )
    }
}
