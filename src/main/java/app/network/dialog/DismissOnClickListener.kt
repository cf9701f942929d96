/*
 * Runs the fragment's negative listener when one is set, then dismisses the fragment either way.
 */
package app.network.dialog

import android.view.View

class DismissOnClickListener(private val dialog: WifiDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val negativeListener = dialog.negativeListener
        if (negativeListener != null) negativeListener.onClick(v)
        dialog.dismiss()
    }
}
