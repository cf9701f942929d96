/*
 * Consumer for ad results that discards every value, for callers that require a handler.
 */
package app.di.factories

import app.model2.ActionConsumer
import ad.slot.model.AdResult

object NoOpConsumer : ActionConsumer<AdResult<*>?> {
    // Ignores the result.
    override fun accept(result: AdResult<*>?) {
    }
}
