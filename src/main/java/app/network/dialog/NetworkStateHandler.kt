/*
 * Handles a reported connection state code for the Wi-Fi password dialog by logging it first. A
 * code of 2 is stored as the fragment's result and closes it, while 4 or 5 reveals the dialog's
 * error text with its own message.
 */
package app.network.dialog

import android.view.View
import app.common.text.codec.StringDecoder
import app.util.platform.LogUtil
import com.vellafen.sceneslib.manager.network.NetworkState
import strings.codec.TextDecoder

class NetworkStateHandler(val dialog: SubmitClickHandler) : (Int?) -> Unit {
    operator override fun invoke(integer: Int?) {
        LogUtil.log(TextDecoder.decode(byteArrayOf(), 29), TextDecoder.decode(byteArrayOf(), 10) + integer)

        val connectedState = NetworkState.CONNECTED
        if (integer == 2) {
            dialog.fragment.setResultCode(integer)

            dialog.fragment.dismiss()
        } else {
            val authErrorState = NetworkState.ERROR_AUTHENTICATING
            if (integer == 4) {
                WifiPasswordDialog.getBinding(dialog.fragment).errorText.apply {
                    visibility = View.VISIBLE

                    text = TextDecoder.decode(byteArrayOf(), 47)
                }
            } else {
                val timeoutState = NetworkState.ERROR_TIMEOUT
                // Null, or any code other than 2, 4 or 5, is only logged and leaves the dialog
                // showing unchanged.
                if (integer == 5) {
                    WifiPasswordDialog.getBinding(dialog.fragment).errorText.apply {
                        visibility = View.VISIBLE

                        text = StringDecoder.decode(byteArrayOf(), 3)
                    }
                }
            }
        }
    }
}
