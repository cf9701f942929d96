/*
 * Unwraps an AdResult handed to this ActionConsumer and passes only its status to the lambda.
 */
package app.ad.callback

import ad.slot.model.AdResult
import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class StatusConsumer<T>(@JvmField val callback: (AdStatus) -> Unit) : ActionConsumer<Any?> {
    override fun accept(result: Any?) {
        // Any input that is not an AdResult, including null, makes this cast throw before the
        // callback runs.
        result as AdResult<*>
        callback(result.status)
    }
}
