/*
 * Closes the lottery red packet dialog with a negative result code when tapped.
 */
package app.dialog.reward

import android.content.DialogInterface
import android.view.View

class DismissClickListener2 constructor(private val fragment: LotteryRedPacketFragment) :
	View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.setResultCode(DialogInterface.BUTTON_NEGATIVE)
		fragment.dismissAllowingStateLoss()
	}
}
