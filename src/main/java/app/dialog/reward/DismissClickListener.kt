/*
 * Click handler that reports result code -2 to the gift dialog, then dismisses it even after state
 * is saved.
 */
package app.dialog.reward

import android.view.View

/**
 * Step:
 * 1. 传入结果 -2
 * 2. 关闭弹窗
 */
class DismissClickListener(private val fragment: GiftBigDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
