/*
 * Accepts ad status updates and ignores them, since the body is empty.
 */
package app.lottery.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogLambda : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {}
}
