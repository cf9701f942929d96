/*
 * Shows a cancelable dialog built from an inflated layout, and the layout's button closes it. The
 * dialog is shown before the listener is attached because the click handler needs the dialog that
 * show() returns.
 */
package app.cleanup.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.R

object FailureDialog {
fun showFailureDialog(context: Context) {
    val view = View.inflate(context, R.layout.cleanupx_open_tools_failure, null)
    val button = view.findViewById<View>(R.id.button) as Button

    val alertDialog = AlertDialog.Builder(context)
        .setView(view)
        .setCancelable(true)
        .show()

    button.setOnClickListener {
        // cancel() closes the dialog the same way a back press or an outside tap would, since the
        // dialog is cancelable.
        alertDialog.cancel()
    }
}
}
