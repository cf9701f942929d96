/*
 * Passes each ad status unchanged to the wrapped delegate function.
 */
package app.lottery.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusForwarder(
    val delegate: (AdStatus) -> Unit
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        delegate.invoke(status)
    }
}
