package app.dialog.reward

import android.content.DialogInterface

/** Closes [dialog] with a positive result once its reward video was watched. */
class AwardDismissTask(private val dialog: AwardSuccessDialog) : Runnable {

    override fun run() {
        dialog.setResultCode(DialogInterface.BUTTON_POSITIVE)
        dialog.dismissAllowingStateLoss()
    }
}
