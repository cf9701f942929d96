/*
 * Forwards a click to the dialog's positive listener when one is set, then always dismisses the
 * dialog.
 */
package app.network.dialog

import android.view.View

class DismissClickListener(val dialog: WifiDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val positiveListener = dialog.positiveListener
        if (positiveListener != null) {
            positiveListener.onClick(view)
        }

        dialog.dismiss()
    }
}
