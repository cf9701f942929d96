/*
 * Requests pages from NewsLoadManager and publishes them on two streams: loadResult for a fresh
 * first page and moreResult for later pages. The private page counter is shared by reload and
 * loadMore. The caller sets keyword before loading, and it is sent with every request.
 */
package app.news.feed.listener

import app.model2.Result2
import app.mvvm.base.ApiViewModel
import app.news.cache.NewsLoadManager
import app.ui.screen.host.model.MediaItem
import support.lifecycle.LiveData2

/**
 * The news of one tab: the first page on a (re)load, the next ones on load more.
 */
class FeedViewModel : ApiViewModel() {
    val loadResult = LiveData2<Result2<List<MediaItem>>>()
    val moreResult = LiveData2<Result2<List<MediaItem>>>()
    var keyword: String? = null
    private var page = 1

    fun reload() {
        launch {
            val result = NewsLoadManager.instance.loadNews(keyword, 1)
            // The counter is reset only on success, so after a failed reload, load more continues
            // from the old page.
            if (result.isSuccess()) page = 1
            loadResult.set(result)
        }
    }

    fun loadMore() {
        launch {
            val result = NewsLoadManager.instance.loadNews(keyword, page + 1)
            // For example, with page 2, this requests page 3. An empty or failed result leaves
            // page at 2, so the next call asks for page 3 again.
            if (result.isSuccess() && !result.payload.isNullOrEmpty()) page++
            moreResult.set(result)
        }
    }

    fun buildRows(refresh: Boolean, list: List<MediaItem>): List<Any> = ArrayList<Any>(list)
}
