/*
 * Handles clicks on feed cards. A card with one particular title first broadcasts an event that
 * carries its description. Clicks on CpuFeedAd posts then go to that ad's impression callback and
 * click handler; any other click is passed to the next listener, if one is set.
 */
package ad.cpu.feed

import android.view.View
import app.data.EventBroadcaster
import app.di.factories.BaseCard
import app.di.factories.OnItemClickListener
import app.di.factories.PostInfo
import app.ads.core.feed.content.PostItemCard
import app.lottie.codec.Base64Decoder
import lib.text.StringDecoder

/**
 * Forwards clicks to the ad SDK and the log-event observers
 */
class ClickForwarder(
    val next: OnItemClickListener?,
) : OnItemClickListener {

    override fun onItemClick(v: BaseCard, view: View) {
        val title = v.title
        // The hash comparison is a quick filter before the full string equality check.
        if (title.hashCode() == 93498907 && title == Base64Decoder.decodeBase64(byteArrayOf(), 0xA3)) {
            val payload = LinkedHashMap<String, String>()
            payload[StringDecoder.decodeBytes(byteArrayOf(), 0xB5)] = v.description.toString()
            EventBroadcaster.broadcast(Base64Decoder.decodeBase64(byteArrayOf(), 0xAD), payload)
        }

        // Only PostItemCard and CpuFeedItem supply a post; any other card yields null and goes to
        // next.
        val post: PostInfo? = when (v) {
            is PostItemCard -> v.postInfo
            is CpuFeedItem -> v.feedAd
            else -> null
        }

        // An ad click is handled here and is not forwarded, so next never sees it.
        if (post is CpuFeedAd) {
            post.impressionCallback?.accept(view)
            post.cpuData.handleClick(view)
        } else {
            next?.onItemClick(v, view)
        }
    }
}
