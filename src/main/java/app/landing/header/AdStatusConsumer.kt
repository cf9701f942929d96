package app.landing.header

import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

// Ad status updates are received but not acted on.
object AdStatusConsumer : ActionConsumer<Any?> {
    override fun accept(t: Any?) {
        val status = t as AdStatus?
    }
}
