package app.landing.header

import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

// Ad status updates are received but not acted on.
object AdStatusConsumer : ActionConsumer<AdStatus> {
    override fun accept(t: AdStatus) {
        val status = t
    }
}
