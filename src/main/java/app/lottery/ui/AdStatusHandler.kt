/*
 * Reacts to ad status updates for the lottery screen, reaching the fragment through the observer's
 * owner; three statuses trigger an action and the rest are ignored.
 */
package app.lottery.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.core.common.base.di.holder.baseAppComponent
import app.coin.progress.reward.CoinBalance
import animation.LotteryConfig
import app.feature.base.lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty

class AdStatusHandler(
    val owner: LotteryEventObserver<*>,
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Ad states are told apart by their position in AdStatus
        when (status.ordinal) {
            3 -> LotteryConfig.report()
            // Shows the reward dialog only when the fragment holds a lottery result; with none,
            // nothing happens.
            6 -> owner.owner.run {
                lotteryResult
                    ?.let {
                        showRewardDialog(it.weight, CoinBalance.ensureConfig().rollReward(false))
                    }
            }
            7 -> {
                // The text is read through the fragment, while the toast is built on the
                // application context.
                val error = owner.owner.getString(R.string.get_award_err)
                val appCtx = baseAppComponent.application()
                // After the two colors come the duration 0 (Toast.LENGTH_SHORT), then flags to
                // show the icon and to tint it.
                Toasty.custom(
                    appCtx,
                    error,
                    AppCompatResources.getDrawable(
                        appCtx,
                        es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp
                    ),
                    ContextCompat.getColor(appCtx, es.dmoral.toasty.R.color.infoColor),
                    ContextCompat.getColor(appCtx, es.dmoral.toasty.R.color.defaultTextColor),
                    0,
                    true,
                    true
                ).show()
            }
        }
    }
}
