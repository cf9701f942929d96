/*
 * Accepts any value, casts it to a nullable AdStatus, and discards it.
 */
package app.landing.news

import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer : ActionConsumer<Any?> {
    override fun accept(t: Any?) {
        t as AdStatus?
    }
}
