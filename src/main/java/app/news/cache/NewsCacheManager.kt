package app.news.cache

import app.cache.util.PrefsStore
import app.model2.ActionConsumer
import app.ui.screen.host.ScreenRoute as NewsLogTag
import app.ui.screen.host.RequestBuilder
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.StringPair
import app.base.common.service.logging.error
import app.base.common.service.logging.info
import app.text.builder.helper.core.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.strings.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Caches the news tab list and the items of the first tab.
 */
class NewsCacheManager private constructor() {
    companion object {
        private val instanceHolder = lazy { NewsCacheManager() }

        // Decoder calls run when the class loads; their results are not used.
        init {
            Base64Decoder.decode(byteArrayOf(), 61)
            StringDecoder.decode(byteArrayOf(), 70)
        }

        val instance: NewsCacheManager
            get() = instanceHolder.value
    }

    private var cachedItems: List<MediaItem>? = null
    private var cachedTabName: String? = null
    var cachedNews: List<StringPair>? = null
    var lastTabIndex = -1
    private val loading = AtomicBoolean(false)

    /**
     * Refreshes the cached tabs and items unless the news mode is unchanged
     * and the refresh interval has not passed yet.
     */
    private suspend fun refreshCache(): Boolean {
        NewsLogTag.info(Base64Decoder.decode(byteArrayOf(), 16), Base64Decoder.decode(byteArrayOf(), 228))

        loading.set(true)

        val tabIndex = NewsLoadManager.instance.getNewsMode()
        val now = Date().time
        val lastTime = PrefsStore.prefs.getLong(Base64Decoder.decode(byteArrayOf(), 176), 0L)
        val diff = now - lastTime
        val timeout = RequestBuilder.instance.timeoutMillis

        val success = when {
            tabIndex != lastTabIndex || diff >= timeout -> {
                lastTabIndex = -1 // loads the tabs and items again instead of reading them from the cache
                val list = cacheTab(tabIndex)

                if (list.isNullOrEmpty()) {
                    NewsLogTag.error(Base64Decoder.decode(byteArrayOf(), 8), Base64Decoder.decode(byteArrayOf(), 124))
                    false
                } else {
                    val items = cache(tabIndex, list[0].first)
                    if (!items.isNullOrEmpty()) {
                        lastTabIndex = tabIndex
                        PrefsStore.putValue(Base64Decoder.decode(byteArrayOf(), 101), Date().time)
                        true
                    } else {
                        false
                    }
                }
            }
            else -> {
                NewsLogTag.error(
                    StringDecoder.decode(byteArrayOf(), 35),
                    StringBuilderHelper.appendDecoded(
                        byteArrayOf(), 63,
                        StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 132)).append(diff)
                            .append(StringDecoder.decode(byteArrayOf(), 81)).append(timeout)
                    )
                )
                false
            }
        }

        loading.set(false)
        NewsLogTag.info(StringDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 15) + success)

        return success
    }

    /**
     * Returns the cached tab list for [tabIndex] or loads it.
     */
    suspend fun cacheTab(tabIndex: Int): List<StringPair>? {
        val cached = if (tabIndex == lastTabIndex) cachedNews else null
        if (cached != null) return cached

        val result = NewsLoadManager.instance.getCacheManager().fetchHeadlines(0)
        val news = result.payload

        if (!news.isNullOrEmpty()) {
            cachedNews = news
        }
        return news
    }

    /**
     * Returns the cached items for [tabIndex] or loads the items of [tabName].
     */
    suspend fun cache(tabIndex: Int, tabName: String): List<MediaItem>? {
        val cached = if (tabIndex == lastTabIndex) cachedItems else null
        if (cached != null) return cached

        val result = NewsLoadManager.instance.loadNews(tabName, 1)

        val items = result.payload

        if (!items.isNullOrEmpty()) {
            cachedTabName = tabName
            cachedItems = items
        }
        return items
    }

    /**
     * Starts a refresh unless one is running and passes its result to [callback].
     */
    fun load(callback: ActionConsumer<Boolean>?) {
        if (loading.get()) {
            NewsLogTag.info(Base64Decoder.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 82))
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            val result = refreshCache()
            callback?.accept(result)
        }
    }

}
