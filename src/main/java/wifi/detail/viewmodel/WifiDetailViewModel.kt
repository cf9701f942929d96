package wifi.detail.viewmodel

import app.data.model.NamedResourceEntry
import app.lottie.codec.Base64Decoder
import app.ui.base.mvvm.BaseViewModel
import oOOoOoO0.oO00OoOO.oo0ooo0O
import wifi.data.WifiRepository

class WifiDetailViewModel(val repository: WifiRepository) :
    BaseViewModel() {

    val detailsLiveData = oo0ooo0O<List<NamedResourceEntry>>()

    companion object {
        init {
            // Decoded once when the class loads; the value is not kept.
            Base64Decoder.decode(
                byteArrayOf(),
                43
            )
        }
    }
}
