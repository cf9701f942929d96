/*
 * Each banner result becomes one line on the scenes log; nothing else is done with it.
 */
package app.feature.scene.notify.core.scenes

import ad.slot.model.AdResult
import androidx.fragment.app.FragmentActivity
import app.feature.scene.notify.log.SceneLog
import app.model2.ActionConsumer

/** Logs what happens to the popup's banner. */
class BannerStatusCallback(
    private val model: ScenesViewModel,
    private val activity: FragmentActivity,
) : ActionConsumer<AdResult<*>> {

    override fun accept(result: AdResult<*>) {
        // The line holds the view model's tag, the result status and whether the activity is
        // finishing.
        SceneLog.scenes().print("${ScenesViewModel.TAG} ${result.status} ${activity.isFinishing}")
    }
}
