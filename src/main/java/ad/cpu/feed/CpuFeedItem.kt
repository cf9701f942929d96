/*
 * Adapts a CPU feed entry to the shared card contract by mapping its fields onto card properties.
 * On bind it reports an impression to the SDK and writes a config value.
 */
package ad.cpu.feed

import android.view.View
import app.config.ConfigValueFactory
import app.di.factories.BaseCard
import app.di.factories.ImageLoader
import app.di.factories.ViewAction
import app.lottie.codec.Base64Decoder
import app.text.StringDecoder

/**
 * 将 CPU Feed 广告包装为统一内容项（[BaseCard]）。
 * 提供标题、摘要、作者、图片列表以及曝光上报等。
 */
internal class CpuFeedItem(
    s: String,
    val feedAd: CpuFeedAd
) : BaseCard(s) {

    override val description: CharSequence
        get() = feedAd.title

    override val summary: String
        get() = feedAd.category.orEmpty()

    override val icon: String
        get() = feedAd.imageUrl.orEmpty()

    /**
     * Shows dateText, which the loader clears to an empty string for every entry it builds.
     */
    override val title: CharSequence
        get() = feedAd.dateText

    override val subtitle: String
        get() = feedAd.displayName.orEmpty()

    override val tag: String
        get() = feedAd.url

    /**
     * Each tag URL becomes an image loader; this runs once at construction, so later changes to
     * tags are not reflected.
     */
    override val items: List<ViewAction> =
        feedAd.tags?.map { ImageLoader(it) }.orEmpty()

    override fun bind(view: Any?) {
        (view as? View)?.let { itemView ->
            // 调用百度 CPU SDK 的曝光上报
            feedAd.cpuData.onImpression(itemView)
            ConfigValueFactory.of(Base64Decoder.decode(byteArrayOf(), 207))
                .write(StringDecoder.decode(byteArrayOf(), 227))
        }
    }
}
