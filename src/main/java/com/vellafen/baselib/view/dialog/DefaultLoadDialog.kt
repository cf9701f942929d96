package com.vellafen.baselib.view.dialog

import android.content.Context
import app.ui.widget.dialog.LoadDialog
import com.vellafen.baselib.view.loading.LoadingDialog

/** The waiting dialog of the base library's pages. */
class DefaultLoadDialog(context: Context) : LoadDialog {
    private val dialog = LoadingDialog(context)

    override fun dismissLoading() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
