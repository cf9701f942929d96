/*
 * Loads one page of news, either by keyword search or as a plain page fetch, from the cache API
 * chosen by the current request's kind. Kind 1 selects CpuAdRepository; any other kind, including
 * having no current request, selects NewsRepository. Page 1 results are also written to that
 * cache, keyed by the keyword or by a fixed decoded key, and the save outcome is logged.
 */
package app.news.cache

import app.ad.binding.CpuAdRepository
import app.ad.binding.NewsRepository
import app.lottie.codec.Base64Decoder
import app.model2.Result2
import app.news.cache.api.NewsCacheApi
import app.ui.screen.host.RequestBuilder
import app.ui.screen.host.ScreenRoute
import app.logging.sink.info
import app.ui.screen.host.model.MediaItem
import text.codec.StringDecoder

/**
 * 新闻加载管理器
 * 负责根据当前模式从对应的仓库加载新闻
 */
class NewsLoadManager {

    /**
     * 加载新闻数据
     * @param keyword 关键词
     * @param page 页码
     * @return 新闻数据
     */
    suspend fun loadNews(keyword: String?, page: Int): Result2<List<MediaItem>> {
        // 从对应的仓库获取新闻
        val result = if (keyword != null) {
            getCacheManager().searchNews(keyword, page)
        } else {
            getCacheManager().fetchPage(page)
        }

        val cacheKey = keyword ?: StringDecoder.decode(byteArrayOf(), 55)

        // Only page 1 is written to the cache; a call with page 2 returns the fetched result
        // without any write.
        if (page == 1) {
            // 第一页写入缓存
            val saved = getCacheManager().writeToCache(cacheKey, result.payload)
            ScreenRoute.info(
                StringDecoder.decode(byteArrayOf(), 215),
                StringDecoder.decode(byteArrayOf(), 249) + saved
            )
        }

        return result
    }

    /**
     * 获取当前新闻模式
     * @return 当前模式，无请求时为 0
     */
    fun getNewsMode(): Int {
        // With no current request the mode is 0, which getCacheManager handles like any kind other
        // than 1.
        val request = RequestBuilder.instance.current ?: return 0
        return request.getKind()
    }

    /**
     * 获取当前模式对应的缓存管理器
     */
    fun getCacheManager(): NewsCacheApi {
        return if (getNewsMode() == 1) {
            CpuAdRepository.instanceHolder.value
        } else {
            NewsRepository.repositoryHolder.value
        }
    }

    companion object {
        private val instanceHolder = lazy { NewsLoadManager() }
        /**
         * The single shared instance is created lazily on first access.
         */
        val instance: NewsLoadManager get() = instanceHolder.value

        init {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), 238)
            Base64Decoder.decode(byteArrayOf(), 59)
        }
    }
}
