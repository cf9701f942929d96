package app.ads.show.dialog.plaque

import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.ads.support.function.Consumer
import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Hands the status of each ad dialog result to [callback]. */
class StatusListener(private val callback: Consumer<AdStatus>) : ActionConsumer<AdResult<AdRequest>> {

    override fun accept(result: AdResult<AdRequest>) {
        callback.accept(result.status)
    }
}
