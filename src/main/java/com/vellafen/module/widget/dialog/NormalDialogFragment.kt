/*
 * Shows an AlertDialog built from a DialogBean passed to newInstance; each button runs the
 * matching callback of the bean.
 */
package com.vellafen.module.widget.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A confirm dialog: title, message, a confirming and a cancelling button. */
class NormalDialogFragment : DialogFragment() {

    /**
     * Held only in this field, not in the arguments, so it is null once the system recreates the
     * fragment.
     */
    private var bean: DialogBean? = null

    class DialogBean(
        val title: String,
        val msg: CharSequence,
        val btnPrimary: String,
        val btnSecondary: String,
        val onConfirm: () -> Unit,
        val onCancel: () -> Unit,
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /**
         * Without a bean the fragment dismisses itself and returns the default dialog.
         */
        val bean = bean ?: return super.onCreateDialog(savedInstanceState).also { dismiss() }
        /**
         * Empty button labels fall back to the platform's OK and Cancel strings.
         */
        return AlertDialog.Builder(requireContext())
            .setTitle(bean.title)
            .setMessage(bean.msg)
            .setPositiveButton(bean.btnPrimary.ifEmpty { getString(android.R.string.ok) }) { _, _ -> bean.onConfirm() }
            .setNegativeButton(bean.btnSecondary.ifEmpty { getString(android.R.string.cancel) }) { _, _ -> bean.onCancel() }
            .create()
    }

    companion object {
        fun newInstance(bean: DialogBean) = NormalDialogFragment().apply { this.bean = bean }
    }
}
