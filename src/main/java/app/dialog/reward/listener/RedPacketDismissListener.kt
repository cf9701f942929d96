/*
 * Does the same as RedPacketCloseListener: sets result code -2 on the red packet dialog, then
 * dismisses it allowing state loss.
 */
package app.dialog.reward.listener

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketDismissListener(val dialog: RedPacketDialog) : View.OnClickListener{

    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
