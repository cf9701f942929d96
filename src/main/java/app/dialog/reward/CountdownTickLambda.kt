/*
 * Counts down in the wrong-phrase tips dialog, showing the seconds left on each tick and revealing
 * afterCountdownView on the last one.
 */
package app.dialog.reward

import android.view.View
import app.dialog.databinding.PhraseWrongTipsDialogBinding
import kotlin.jvm.internal.Lambda

/**
 * 步骤：
 * 1) 每秒倒计时递减
 * 2) 倒计时到 0 时清空文字并显示 afterCountdownView
 */
class CountdownTickLambda(
    private val fragment: PhraseWrongTipsDialog,
    private val total: Long,
) : Lambda<Unit>(1), (Long) -> Unit {

    override fun invoke(v: Long) {
        (fragment.binding as PhraseWrongTipsDialogBinding).countdownText.text = (total - v - 1).toString()
        // The reveal depends on v reaching total - 1, so a source that emits fewer ticks leaves
        // the view hidden.
        if (v == total - 1) {
            (fragment.binding as PhraseWrongTipsDialogBinding).countdownText.text = ""
            (fragment.binding as PhraseWrongTipsDialogBinding).afterCountdownView.visibility = View.VISIBLE
        }
    }
}
