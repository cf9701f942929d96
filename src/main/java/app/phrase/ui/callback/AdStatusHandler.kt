/*
 * Handles ad status updates for a ReviewPromptObserver's phrase fragment and is used as a plain
 * (AdStatus) -> Unit callback. Ordinal 3 triggers a LotteryConfig report. Ordinal 7 shows an
 * info-styled Toasty toast with the get_award_err text, and any other status is ignored.
 */
package app.phrase.ui.callback

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import es.dmoral.toasty.Toasty
import app.common.lib.base.core.ui.AppComponentHolder
import animation.LotteryConfig
import app.game.module.phrase.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(private val owner: ReviewPromptObserver<*>) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        val fragment = owner.phraseFragment
        // Cases match on the enum's declared position, so reordering AdStatus constants changes
        // which branch runs.
        when (status.ordinal) {
            3 -> {
                LotteryConfig.report()
            }
            7 -> {
                val message = fragment.getString(R.string.get_award_err)
                val application = AppComponentHolder.baseAppComponent.application
                // The toast is built on the application context, and the fragment only supplies
                // the string. Duration 0 is the short length, and the icon is shown and tinted.
                Toasty.custom(
                    application,
                    message,
                    AppCompatResources.getDrawable(
                        application,
                        es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp
                    ),
                    ContextCompat.getColor(
                        application,
                        es.dmoral.toasty.R.color.infoColor
                    ),
                    ContextCompat.getColor(
                        application,
                        es.dmoral.toasty.R.color.defaultTextColor
                    ),
                    0,
                    true,
                    true
                ).show()
            }
            else -> {}
        }
    }
}
