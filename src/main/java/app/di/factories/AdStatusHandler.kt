/*
 * Routes ad status updates to the fragment's presenter by enum ordinal, so reordering AdStatus
 * constants changes which branch runs; null and other ordinals do nothing.
 */
package app.di.factories

import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import app.support.ui.LoadingHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * AD status consumer
 */
class AdStatusHandler<T>(@JvmField val fragment: NewsFeedFragment)
    : ActionConsumer<AdStatus?> {

    override fun accept(status: AdStatus?) {
        if (status != null) {
            when (status.ordinal) {
                3 -> fragment.getPresenter().report(Base64Decoder.decodeBase64(byteArrayOf(), 177))
                // Loading is cleared first, only if the activity is a LoadingHost.
                4 -> {
                    (fragment.activity as? LoadingHost)?.setLoading(false)
                    fragment.getPresenter().complete(Base64Decoder.decodeBase64(byteArrayOf(), 121))
                }
            }
        }
    }
}
