package app.dialog.reward

import android.view.View

/** Shows the close button of [dialog] once [total] seconds have ticked. */
class CountdownTickAction(
    private val dialog: AwardSuccessDialog,
    private val total: Long,
) : (Long) -> Unit {

    override fun invoke(v: Long) {
        if (v == total - 1) {
            dialog.binding.ivClose.visibility = View.VISIBLE
        }
    }
}
