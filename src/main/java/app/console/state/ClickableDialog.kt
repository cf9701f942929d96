/*
 * Shows the console layout as a dialog that fills the screen in both width and height. The first
 * time it is created, it adds two child fragments into its own root view.
 */
package app.console.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.base.ui.dialog.BaseBindingDialog
import app.feature.appproxy.main.LayoutRes

/** The console: the session page and the asset versions page, one under the other. */
class ClickableDialog : BaseBindingDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutRes.nqdt_layout_console, container, false)

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on a fresh start. After a restore, the child fragment manager already
        // brings back both pages, so adding them again would stack duplicates. Both go into the
        // container with the root view's id, ConsoleFragment first.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(view.id, ConsoleFragment())
                .add(view.id, WbVerConsoleFragment())
                .commit()
        }
    }
}
