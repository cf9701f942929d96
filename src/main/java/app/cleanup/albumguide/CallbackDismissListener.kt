/*
 * On click, calls the dialog's listener delete, if one is set, then dismisses the dialog.
 */
package app.cleanup.albumguide

import android.view.View

class CallbackDismissListener(val dialog: RecycledConfirmFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.delete()
        dialog.dismiss()
    }

}
