/*
 * Prepares an ad request for the open-ad dialog by setting a full native view holder as its
 * target. It also copies the args' extra key and value into the request, but only when both are
 * non-null and non-empty.
 */
package app.ad.dialog

import app.model2.ActionConsumer
import ad.slot.model.support.AdRequest
import ads.nativead.views.FullNativeAdViewHolder

class InfoFillConsumer(val owner: OpenAdDialog) : ActionConsumer<AdRequest> {

    override fun accept(request: AdRequest) {
        request.targetSpec = FullNativeAdViewHolder()
        val key = OpenAdDialog.getArgs(owner).extraKey
        val value = OpenAdDialog.getArgs(owner).extraValue
        if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            request.putExtra(key, value)
        }
    }
}
