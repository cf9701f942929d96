package app.mirorio.award.ui

import app.dialog.reward.RedPacketSucFragment
import app.lottie.codec.Base64Decoder
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class AwardRangeSource(
    val fragment: MirorioFragment,
    val scratchSize: Float,
) : (Int) -> Unit {
    override fun invoke(input: Int) {
        if (input == -1) {
            fragment.presenter.loadRewardAd(
                RedPacketSucFragment.FACTORY.create(scratchSize),
                fragment.parentFragmentManager, Base64Decoder.decodeBase64(byteArrayOf(), 154),
                RewardResultLambda(this)
            )
        } else {
            if (fragment.soundChecked)
                fragment.binding.panel.button.performClick()
            fragment.refreshProgress()
        }
    }
}
