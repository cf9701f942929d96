package ooOoooO.o000O.oooooOOO.o000O.OO00o.delegates

import app.lottie.codec.Base64Decoder
import app.ui.base.mvvm.BaseViewModel

class ImageDelegateHolder : BaseViewModel() {
    companion object {
        // Runs once when the class is loaded; the decoded value is not kept.
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 237)
        }
    }
}
