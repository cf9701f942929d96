package wifi.detail.viewmodel

import app.lottie.codec.Base64Decoder
import androidx.lifecycle.ViewModelProvider as oo0O0OO
import androidx.lifecycle.ViewModel as ooo0oooo
import wifi.data.WifiRepository

class WifiDetailViewModelFactory() : oo0O0OO.Factory {
    override fun <T : ooo0oooo> create(c: Class<T>): T {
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
