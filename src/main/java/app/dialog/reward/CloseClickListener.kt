/*
 * Marks the given dialog with result code -2 and then dismisses it, even after state is saved.
 */
package app.dialog.reward

import android.view.View
import app.common.base.ui.dialog.BaseBindingDialog

class CloseClickListener(private val fragment: BaseBindingDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }

}
