/*
 * Supplies channel tabs and pages of CPU feed content. fetchPage reuses one lazily created
 * CpuAdManager session, resolves the channel once, configures and fires a load, and registers an
 * observable whose result is filtered and mapped into CpuFeedAd entries. Each entry's impression
 * callback refreshes the session font size, which the next fetchPage applies.
 */
package ad.cpu.feed

import android.content.Context
import app.config.ConfigValueFactory
import app.cpu.request.manager.CpuAdManager
import app.di.factories.AppServices as FeedContract
import app.di.factories.PostInfo
import app.di.factories.TabEntry
import app.lottie.codec.Base64Decoder
import app.reactive.ViewUtils
import app.text.StringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest

/**
 * 百度 CPU（内容流）Feed 数据源。
 *
 * - 持有一个 [CpuAdManager] 实例（lazy），负责请求广告素材。
 * - [fetchItems] 返回子类 [CpuTabFeedLoader] 中 Tab 数据源提供的频道 Tab 列表。
 * - [fetchPage] 按页加载 CPU Feed 数据，过滤掉指定类型的条目，将其余条目转换为 [CpuFeedAd]。
 */
abstract class CpuFeedLoader(
    val placementId: String,
    val context: Context,
    val appId: String
) : FeedContract.DataSource {

    /**
     * Created on first access by fetchPage or FontSizeConsumer; every page shares its page
     * counter, pending list and font size.
     */
    val sessionLazy = lazy {
        CpuAdManager(context, appId)
    }

    // 解析后的频道 Id，-1 表示尚未解析
    var channelId = -1

    override fun fetchItems(): ViewUtils<List<TabEntry>> {
        // Tabs come from the cpuHelper of this loader viewed as a CPUAdRequest, converted to an
        // observable.
        return (this as CpuAdRequest).cpuHelper.fetchItems().toObservable()
    }

    override fun fetchPage(
        page: Int,
        pageSize: Int
    ): ViewUtils<List<PostInfo>> {
        return sessionLazy.value.let { hSession ->
            // 首次请求时从 placementId 解析频道 Id，无法解析为数字时使用 1022
            if (channelId == -1) {
                if (placementId.isNotEmpty()) {
                    channelId = placementId.toIntOrNull() ?: 1022
                }
            }
            val if1Placement = channelId

            // The font size is read from the session here, so a change made by FontSizeConsumer
            // affects only later requests.
            val cpuAdRequestBuilder = CPUAdRequest.Builder()
                .setLpFontSize(hSession.fontSize)
                .setDownloadAppConfirmPolicy(1)
            // Parameters and timeout are set before loadAd so that this load uses them.
            hSession.cpuManager.setRequestParameter(cpuAdRequestBuilder.build())
            hSession.cpuManager.setRequestTimeoutMillis(10000)

            // 构造一次性观察者，并将其加入 session 的 pending 列表，监听返回
            val observer = CpuAdManager.CpuAdObservable()
            // The request page is the session's own counter, advanced before each load, so
            // successive calls fetch successive pages.
            hSession.pageNum++
            hSession.cpuManager.loadAd(hSession.pageNum, if1Placement, true)
            // Locked on the list itself; other code touching pendingRequests needs the same
            // monitor.
            synchronized(hSession.pendingRequests) {
                hSession.pendingRequests.add(observer)
            }
            hSession.logger.debug(StringDecoder.decode(byteArrayOf(), 230) + observer.hashCode())

            // 将观察者返回的 List<IBasicCPUData> 映射为 List<PostInfo>
            observer.map { list ->
                list.filter { it.type != StringDecoder.decode(byteArrayOf(), 124) }.map { data ->
                    CpuFeedAd().apply {
                        this.cpuData = data
                        this.clickUrl = data.contentClickUrl
                        val images = data.imageUrls
                        val smallImages = data.smallImageUrls
                        tags =
                            if (!smallImages.isNullOrEmpty() && smallImages.size > 2) {
                                listOf(
                                    smallImages[0],
                                    smallImages[1],
                                    smallImages[2]
                                )
                            } else {
                                if (!images.isNullOrEmpty()) listOf(images[0]) else listOf(data.thumbUrl)
                            }
                        title = data.title
                        // Three types take the author as imageUrl plus a fixed category, the
                        // fourth uses the brand name with a fallback, and any other type leaves
                        // imageUrl and category null.
                        when (data.type) {
                            Base64Decoder.decode(byteArrayOf(), 193) -> {
                                imageUrl = data.author
                                dateText = data.updateTime
                                category = StringDecoder.decode(byteArrayOf(), 187)
                            }

                            StringDecoder.decode(byteArrayOf(), 83) -> {
                                imageUrl = data.author
                                dateText = data.updateTime
                                category = StringDecoder.decode(byteArrayOf(), 232)
                            }

                            Base64Decoder.decode(byteArrayOf(), 172) -> {
                                imageUrl = data.author
                                dateText = data.updateTime
                                category = Base64Decoder.decode(byteArrayOf(), 255)
                            }

                            StringDecoder.decode(byteArrayOf(), 138) -> {
                                // 品牌名为空时使用默认文案
                                imageUrl = data.brandName.takeUnless { it.isNullOrEmpty() }
                                    ?: Base64Decoder.decode(byteArrayOf(), 176)
                                dateText = StringDecoder.decode(byteArrayOf(), 173)
                                category = Base64Decoder.decode(byteArrayOf(), 163)
                            }
                        }
                        // 无论类型如何，最终都清空日期文本
                        dateText = ""
                        impressionCallback = FontSizeConsumer(this@CpuFeedLoader)
                    }
                }
            }
        }
    }
}
