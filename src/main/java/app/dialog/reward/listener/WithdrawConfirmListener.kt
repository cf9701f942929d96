/*
 * Handles the confirm click on the withdraw cash dialog: it tracks an event while the dialog is
 * still shown, then dismisses it.
 */
package app.dialog.reward.listener

import android.view.View
import app.data.EventBroadcaster
import app.lib.common.core.databinding.DialogWithdrawCashBinding
import app.support.text.codec.impl.StringCodec
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawConfirmListener(val dialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val eventSource = StringCodec.decode(byteArrayOf(), 192)
        with(dialog) {
            // The cast assumes the dialog's binding is a DialogWithdrawCashBinding. Any other
            // binding throws ClassCastException.
            val button = (this.binding as DialogWithdrawCashBinding).confirmButton
            "$eventSource${button.text}".apply {
                EventBroadcaster.track(StringCodec.decode(byteArrayOf(), 157))
            }
        }
        dialog.dismiss()
    }
}
