/*
 * Handles the withdraw click on the money task dialog by tracking an event and requesting an ad
 * tied to the dialog's child fragment manager. The ad callback decides what follows: failure shows
 * an info toast, closing the ad sets the dialog's result code and dismisses it, and success tracks
 * another event and hands SourceActionHandler to LotteryConfig.
 */
package app.dialog.reward.listener

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.data.EventBroadcaster
import app.base.framework.di.component.holder.baseAppComponent
import app.lib.common.core.R
import app.ad.callback.AdLoader
import animation.LotteryConfig
import app.support.text.codec.impl.StringCodec
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class MoneyTaskWithdrawListener(val dialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventBroadcaster.track(StringCodec.decode(byteArrayOf(), 13))
        val source = StringCodec.decode(byteArrayOf(), 48)
        AdLoader.requestAd(source, dialog.childFragmentManager) { status: AdStatus ->
            when (status) {
                AdStatus.Failed -> {
                    val message = dialog.getString(R.string.get_award_err)
                    // The toast is built from the application context, so it does not depend on
                    // the dialog still being attached.
                    val application = baseAppComponent.application()
                    Toasty.custom(
                        application,
                        message,
                        AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, ToastyR.color.infoColor),
                        ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                        0,
                        true,
                        true
                    ).show()
                }
                AdStatus.Close -> {
                    // -2 is the same result code the red packet close listeners set before
                    // dismissing.
                    dialog.setResultCode(-2)
                    // Allowing state loss avoids an exception if the ad closes after the dialog's
                    // state has been saved.
                    dialog.dismissAllowingStateLoss()
                }
                // Statuses other than Failed, Close and Success are ignored.
                AdStatus.Success -> {
                    // 广告回调成功
                    EventBroadcaster.track(StringCodec.decode(byteArrayOf(), 64))
                    LotteryConfig.withSource(SourceActionHandler)
                }
                else -> {
                }
            }
        }
    }
}
