/*
 * Click handler that reapplies the SeekBar's current progress as the scale index, then dismisses
 * the dialog.
 */
package app.scale.ui

import android.view.View

class SeekBarConfirmAction(val owner: ScaleDialogFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        val scaleIndex: Int = ScaleDialogFragment.getBinding(owner).seekBar.progress

        ScaleDialogFragment.applyScale(owner, scaleIndex)
        owner.dismiss()
    }
}
