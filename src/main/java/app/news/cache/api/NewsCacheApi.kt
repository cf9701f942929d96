/*
 * Declares suspending calls for keyword search, paged items and headlines, each wrapped in
 * Result2, plus reading and writing cached item lists keyed by news id.
 */
package app.news.cache.api

import app.model2.Result2
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.StringPair

interface NewsCacheApi {

    suspend fun searchNews(keyword: String, page: Int): Result2<List<MediaItem>>

    suspend fun fetchPage(page: Int): Result2<List<MediaItem>>

    suspend fun fetchHeadlines(page: Int): Result2<List<StringPair>>

    suspend fun readFromCache(newsId: String): List<MediaItem>?

    suspend fun writeToCache(newsId: String, items: List<MediaItem>?): Boolean
}
