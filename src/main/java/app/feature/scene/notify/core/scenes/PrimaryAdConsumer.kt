package app.feature.scene.notify.core.scenes

import com.tz.gg.zz.popup.ui.PopupScenesFragment
import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Goes on to the popup's next step once its ad dialog is closed or has failed. */
class PrimaryAdConsumer(
    private val fragment: PopupScenesFragment,
    private val continuation: Continuation<Boolean>,
) : ActionConsumer<AdStatus> {

    override fun accept(status: AdStatus) {
        if (status == AdStatus.CLOSE || status == AdStatus.ERROR) {
            continuation.resume(true)
        }
    }
}

typealias SecondaryAdConsumer = PrimaryAdConsumer
