package app.kit.base.ad.dialog.model

import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.ad.dialog.OpenAdDialog
import app.model2.ActionConsumer

/** Makes the full-screen ad dialog for [AdDialogConfig]; [listener] gets the ad's result. */
object AdDialogs {

    fun create(config: AdDialogConfig, listener: ActionConsumer<in AdResult<AdRequest>>): OpenAdDialog =
        OpenAdDialog.createWith(
            OpenAdDialog.AdDialogArgs(config.adName, config.preload, config.closeable, config.bannerVisible)
                .also { it.label = config.label },
            listener
        )
}
