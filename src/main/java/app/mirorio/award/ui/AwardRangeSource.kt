/*
 * Handles an integer result for the scratch game. A value of -1 starts a reward ad with an award
 * dialog sized by scratchSize. Any other value re-clicks the scratch button when sound is checked,
 * then refreshes progress.
 */
package app.mirorio.award.ui

import app.dialog.reward.AwardSuccessDialog as RedPacketSucFragment
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import app.lottie.codec.Base64Decoder
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class AwardRangeSource(
    val fragment: MirorioFragment,
    val scratchSize: Float,
) : (Int) -> Unit {
    override fun invoke(input: Int) {
        if (input == -1) {
            // The presenter is handed ResetAwardLambda, which reveals the panel and refreshes
            // progress whenever it is invoked.
            fragment.presenter.loadRewardAd(
                RedPacketSucFragment.newInstance(scratchSize),
                fragment.parentFragmentManager, Base64Decoder.decodeBase64(byteArrayOf(), 154),
                ResetAwardLambda(fragment)
            )
        } else {
            if (fragment.soundChecked)
                (fragment.binding as GameScratchFragmentMirorioBinding).content.scratchButton.performClick()
            fragment.refreshProgress()
        }
    }
}
