/*
 * Listener for a fly animation in the scratch game. When the animation ends, it hides the scratch
 * panel and, if sound is checked, clicks the scratch button. It ignores animation start and update
 * events.
 */
package app.mirorio.award.ui

import android.animation.Animator
import android.view.View
import animation.FlyAnimator as ViewFlyAnimator
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchAnimatorListener(
    val fragment: MirorioFragment
) : ViewFlyAnimator.AnimCallback {
    override fun onAnimationEnd(animation: Animator) {
        (fragment.binding as GameScratchFragmentMirorioBinding).content.scratchPanel.apply {
            // INVISIBLE hides the panel but keeps its layout space, unlike GONE.
            visibility = View.INVISIBLE
        }
        if (fragment.soundChecked)
            (fragment.binding as GameScratchFragmentMirorioBinding).content.scratchButton.performClick()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun update(value: Float) {
    }
}
