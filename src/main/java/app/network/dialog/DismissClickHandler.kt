/*
 * Click callback usable as a plain function, which reports a decoded message through the
 * broadcaster and then dismisses the wrapped password dialog.
 */
package app.network.dialog

import android.view.View
import app.data.EventBroadcaster
import support.text.StringDecoder

class DismissClickHandler(private val dialog: WifiPasswordDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 0xd1))
        dialog.dismiss()
    }
}
