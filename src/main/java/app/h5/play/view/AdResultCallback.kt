/*
 * Takes the load result for one ad slot, logs it, and forwards two specific statuses to the
 * listener's webDraw as codes 0 and 1, tagged with the stored identifiers.
 */
package app.h5.play.view

import ads.web.WebDrawActivity
import android.widget.FrameLayout
import app.model2.ActionConsumer
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest

/**
 * The caller in WebViewLayoutTask passes the rule type as placementId and the placement id as
 * adTag.
 */
class AdResultCallback<T>(val placementId: String,
                          val adTag: String,
                          val listener: WebDrawActivity.WebDrawListener,
                          adContainer: FrameLayout) : ActionConsumer<AdResult<AdRequest>> {
    override fun accept(r: AdResult<AdRequest>) {
        val result = r
        val logger = listener.logger
        val bs = byteArrayOf()
        var index = bs.size - 1
        while (index >= 1) {
            val b = bs[index]
            val prev = index - 1
            bs[index] = (b.toInt() xor bs[prev].toInt()).toByte()
            index = prev
        }
        if (bs.isNotEmpty()) bs[0] = (218.toByte().toInt() xor bs[0].toInt()).toByte()
        logger.log(String(bs, Charsets.UTF_8) + ":" + result)
        // The switch uses enum ordinals, so only ordinals 3 and 7 reach the page and all other
        // statuses are just logged. Reordering the status enum would change which results are
        // forwarded.
        when (result.status.ordinal) {
            3 -> {
                listener.webDraw.returnAdResult(placementId, 0, adTag)
            }
            7 -> {
                listener.webDraw.returnAdResult(placementId, 1, adTag)
            }
        }
    }
}
