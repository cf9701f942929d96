package app.ads.show.dialog.plaque.core

import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.ad.dialog.OpenAdDialog
import app.model2.ActionConsumer

/** Makes the full-screen ad dialog for [AdShowParams]; [listener] gets the ad's result. */
object AdDialogs {

    fun create(params: AdShowParams, listener: ActionConsumer<in AdResult<AdRequest>>): OpenAdDialog =
        OpenAdDialog.createWith(
            OpenAdDialog.AdDialogArgs(params.position, params.preload, params.closeable, params.bannerVisible),
            listener
        )
}
