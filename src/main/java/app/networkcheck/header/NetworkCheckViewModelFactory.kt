/*
 * ViewModelProvider factory that builds a NetworkCheckViewModel backed by a new
 * NetworkCheckRepository on each create call.
 */
package app.networkcheck.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lottie.codec.Base64Decoder
import com.app.sceneslib.repository.NetworkCheckRepository

class NetworkCheckViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // Rejects any requested class that NetworkCheckViewModel cannot be assigned to, so the
        // unchecked cast below holds for accepted classes.
        if (!c.isAssignableFrom(NetworkCheckViewModel::class.java)) {
            throw IllegalArgumentException(Base64Decoder.decodeBase64(ByteArray(0), 19))
        }
        return NetworkCheckViewModel(
            NetworkCheckRepository()
        ) as T
    }
}
