/*
 * On the red packet close click, sets result code -2 and dismisses the dialog, allowing state
 * loss.
 */
package app.dialog.reward.listener

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketCloseListener(val redPacketDialog: RedPacketDialog) : View.OnClickListener{

    override fun onClick(v: View?) {
        redPacketDialog.setResultCode(-2)
        redPacketDialog.dismissAllowingStateLoss()
    }
}
