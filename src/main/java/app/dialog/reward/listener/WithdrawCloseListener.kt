/*
 * Handles the close click on the withdraw cash dialog by tracking an event and then dismissing the
 * dialog.
 */
package app.dialog.reward.listener

import android.view.View
import app.data.EventBroadcaster
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class WithdrawCloseListener(val dialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventBroadcaster.track(ooOoooO_2.o0oOo0O0(byteArrayOf(), 66))
        dialog.dismiss()
    }
}
