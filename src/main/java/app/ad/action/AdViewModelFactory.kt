/*
 * Builds AdViewModel instances, each with a new ServiceHolder, for ViewModelProvider. A requested
 * class that AdViewModel cannot be assigned to throws IllegalArgumentException.
 */
package app.ad.action

import app.lottie.codec.Base64Decoder
import app.service.ServiceHolder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class AdViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdViewModel::class.java)) {
            return AdViewModel(ServiceHolder()) as T
        } else {
            throw IllegalArgumentException(Base64Decoder.decodeBase64(byteArrayOf(), 98))
        }
    }
}
