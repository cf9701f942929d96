/*
 * Handles a tap on the lottery red packet dialog's claim button. It disables the button, reports a
 * decoded string, then asks AdLoader for an ad using the dialog's child fragment manager and
 * reacts to the state it calls back with. Only three ordinals of that state do anything: one calls
 * LotteryConfig.report, one closes the dialog with a positive result, and one shows an error
 * toast.
 */
package app.dialog.reward

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.data.EventBroadcaster
import app.base.core.common.app.holder.AppComponentHolder
import app.lottie.codec.Base64Decoder
import app.reward.module.redpacket.R
import app.ad.callback.AdLoader
import animation.LotteryConfig
import app.dialog.databinding.LibcommonFragmentLotteryRedPacketBinding
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AwardClickListener constructor(private val fragment: LotteryRedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBroadcaster.reportError(Base64Decoder.decode(byteArrayOf(), 242))
        val binding = fragment.binding as LibcommonFragmentLotteryRedPacketBinding
        // The button is turned off before the request so further taps can't start more ad requests
        // while one is pending; the code here never turns it back on.
        binding.claimButton.isEnabled = false
        val tag = Base64Decoder.decode(byteArrayOf(), 214)
        AdLoader.requestAd(tag, fragment.childFragmentManager) { adState ->
            // Only these positions of AdStatus are handled
            when (adState.ordinal) {
                3 -> {
                    LotteryConfig.report()
                }

                6 -> {
                    fragment.setResultCode(DialogInterface.BUTTON_POSITIVE)
                    // The state-loss variant is used because the callback can arrive after the
                    // fragment's state was saved, when a plain dismiss would throw.
                    fragment.dismissAllowingStateLoss()
                }

                7 -> {
                    val msg = fragment.getString(R.string.get_award_err)
                    val bb = fragment.binding as LibcommonFragmentLotteryRedPacketBinding
                    val tv = bb.contentText
                    val application = AppComponentHolder.baseAppComponent.application
                    // Toasty builds an info-style toast on the application context: an info icon
                    // tinted with the info colour, default text colour, short duration, and icon
                    // and tint both enabled.
                    Toasty.custom(
                        application,
                        msg,
                        AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, ToastyR.color.infoColor),
                        ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    ).show()
                }
            }
        }
    }
}
