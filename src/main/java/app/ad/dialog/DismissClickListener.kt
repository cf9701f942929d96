/*
 * Logs a click on the dialog's button and, when the dialog's args mark it closeable, sets result
 * code -2 and dismisses the dialog.
 */
package app.ad.dialog

import android.view.View
import app.process.util.LogHelper
import support.strings.StringDecoder

class DismissClickListener(val owner: OpenAdDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 152),
            StringDecoder.decode(byteArrayOf(), 240)
        )
        if (OpenAdDialog.getArgs(owner).isCloseable) {
            owner.setResultCode(-2)
            owner.dismissAllowingStateLoss()
        }
    }
}
