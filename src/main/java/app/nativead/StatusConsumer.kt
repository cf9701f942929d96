/*
 * Passes the status of each ad load result to the adapter's status callback.
 */
package app.nativead

import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdSource

class StatusConsumer<T>(
    private val adapter: NativeAdAdapter
) : ActionConsumer<Any> {
    /**
     * The casts throw unless the input is an AdResult whose data is an AdRequest.
     */
    override fun accept(t: Any) {
        val result = t as AdResult<*>
        val request = result.data as AdRequest
        val source: AdSource = request.source
        adapter.statusCallback.accept(result.status)
    }
}
