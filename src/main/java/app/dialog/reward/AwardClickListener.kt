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
import app.reward.module.redpacket.effect.EMPTY
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AwardClickListener constructor(private val fragment: LotteryRedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBroadcaster.reportError(Base64Decoder.decode(byteArrayOf(), 242))
        val binding = fragment.binding
        binding.imageView.isEnabled = false
        val tag = Base64Decoder.decode(byteArrayOf(), 214)
        AdLoader.requestAd(tag, fragment.childFragmentManager) { adState ->
            // Only these positions of AdStatus are handled
            when (adState.ordinal) {
                3 -> {
                    EMPTY.logState()
                }

                6 -> {
                    fragment.setResultCode(DialogInterface.BUTTON_POSITIVE)
                    fragment.dismissAllowingStateLoss()
                }

                7 -> {
                    val msg = fragment.getString(R.string.get_award_err)
                    val bb = fragment.binding
                    val tv: AppCompatTextView = bb.textView
                    val application = AppComponentHolder.baseAppComponent.application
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
