/*
 * Handles the close click on the money task dialog: it reports a tracking event first, then
 * dismisses the dialog.
 */
package app.dialog.reward.listener

import android.view.View
import app.data.EventBroadcaster
import app.support.text.codec.impl.StringCodec
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

class MoneyTaskCloseListener(val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBroadcaster.track(StringCodec.decode(byteArrayOf(), 205))
        dialog.dismiss()
    }
}
