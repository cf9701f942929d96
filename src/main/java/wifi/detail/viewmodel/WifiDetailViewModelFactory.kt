package wifi.detail.viewmodel

import app.lottie.codec.Base64Decoder
import oOOoOoO0.oO00OoOO.oo0O0OO
import oOOoOoO0.oO00OoOO.ooo0oooo
import wifi.data.WifiRepository

class WifiDetailViewModelFactory() : oo0O0OO.o000ooOO {
    override fun <T : ooo0oooo?> ooOOO0O0(c: Class<T>): T {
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
