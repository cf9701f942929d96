/*
 * Reacts to ad status updates by their ordinal. Ordinal 3 reports an error through
 * EventBroadcaster, and ordinals 6 and 7 run the supplied completion callback.
 */
package app.ad.action

import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer(
    private val onComplete: () -> Unit
) : ActionConsumer<AdStatus> {
    override fun accept(status: AdStatus?) {
        // A null status gives a null ordinal and matches no branch.
        when (status?.ordinal) {
            3 -> EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 112))
            6, 7 -> onComplete.invoke()
        }
    }
}
