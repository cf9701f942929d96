/*
 * Reacts to ad status changes for one game award. CLOSE updates the view model's margin for
 * awardType, and LOAD_ERROR shows a short info toast. Every other status does nothing.
 */
package app.mirorio.award.ui

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.lib.core.component.holder.baseAppComponent
import app.game.feature.mirorio.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty

class AwardStatusLambda(
    val fragment: MirorioFragment,
    val awardType: GameAwardType
) : (AdStatus) -> Unit {
    override fun invoke(input: AdStatus) {
        when (input) {
            AdStatus.CLOSE -> {
                fragment.viewModel.updateMargin(awardType)
            }
            AdStatus.LOAD_ERROR -> {
                // The toast and its icon and colours use the application context, so they do not
                // depend on the fragment's context. The message text still comes from
                // fragment.getString, which needs the fragment attached.
                val application = baseAppComponent.application()
                Toasty.custom(
                    application,
                    fragment.getString(R.string.get_award_err),
                    AppCompatResources.getDrawable(application, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                    ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                    Toast.LENGTH_SHORT, true, true).show()
            }
            else -> {}
        }
    }

}
