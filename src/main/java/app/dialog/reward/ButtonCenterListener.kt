/*
 * Waits for the first layout of the view it is attached to, then starts the gift dialog's lazily
 * created rain effect around the centre button, offset from it by amounts given in dp.
 */
package app.dialog.reward

import android.view.View
import toolkit.android.ext.dimension.dpToPx

class ButtonCenterListener constructor(private val fragment: GiftBigDialogFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregisters at once so the effect starts only on the first layout pass, not on every
        // later relayout.
        v.removeOnLayoutChangeListener(this)
        val binding = fragment.binding
        val button = binding.centerButton
        // Half the button width less 40dp; for example, a 200px button at 2x density gives 100 -
        // 80 = 20px.
        val offsetX = button.width / 2 - dpToPx(fragment.requireActivity(), 40)
        val offsetY = dpToPx(fragment.requireActivity(), 10)
        fragment.rainEffect.value.show(
            binding.layout,
            binding.centerButton,
            offsetX,
            offsetY
        )
    }
}
