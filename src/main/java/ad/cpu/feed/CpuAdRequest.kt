/*
 * Extends CpuFeedLoader with the same arguments, adding a ConfigListProvider as its feed data
 * source.
 */
package ad.cpu.feed

import android.content.Context
import app.ads.core.feed.content.FeedRepository

class CpuAdRequest(placementId: String, context: Context, appId: String) : CpuFeedLoader(placementId, context, appId) {
    val cpuHelper: FeedRepository.DataSource = ConfigListProvider()
}
