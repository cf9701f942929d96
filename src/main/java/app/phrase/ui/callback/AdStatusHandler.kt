package app.phrase.ui.callback

import androidx.core.content.ContextCompat
import app.common.lib.base.core.ui.AppComponentHolder
import animation.LotteryConfig
import app.game.module.phrase.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(private val owner: ReviewPromptObserver) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        val fragment = owner.phraseFragment
        when (status.ordinal) {
            3 -> {
                LotteryConfig.logState()
            }
            7 -> {
                val message = fragment.getString(R.string.get_award_err)
                val application = AppComponentHolder.baseAppComponent.application
                oOOooOO.ooOOO0O0.ooOOO0O0.ooOoooO_2.ooOOO0O0(
                    application,
                    message,
                    oOOoOoO0.o000ooOO.oooooOOO.ooOOO0O0.ooOOO0O0.o000ooOO(
                        application,
                        oOOooOO.ooOOO0O0.ooOOO0O0.o000ooOO.ic_info_outline_white_24dp
                    ),
                    ContextCompat.getColor(
                        application,
                        oOOooOO.ooOOO0O0.ooOOO0O0.ooOOO0O0.infoColor
                    ),
                    ContextCompat.getColor(
                        application,
                        oOOooOO.ooOOO0O0.ooOOO0O0.ooOOO0O0.defaultTextColor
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
