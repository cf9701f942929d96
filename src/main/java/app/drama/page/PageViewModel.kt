/*
 * Holds a page's list results, page type, url and an optional item listener for a screen. When the
 * view model is cleared it checks that the request builder instance exists, then calls the news
 * cache manager's load with null, but only for page type 0.
 */
package app.drama.page

import app.mvvm.base.ApiViewModel
import app.model2.Result2
import app.news.cache.bootstrap.CacheBootstrap
import app.ui.screen.host.model.StringPair as MediaEntry
import app.ui.screen.host.model.MediaItemListener
import java.util.Objects
import app.news.cache.NewsCacheManager
import app.ui.screen.host.RequestBuilder
import support.lifecycle.LiveData2

class PageViewModel(
    val bootstrap: CacheBootstrap
) : ApiViewModel() {
    val listData = LiveData2<Result2<List<MediaEntry>>>()
    /**
     * Starts at -1, so onCleared skips the cache load until a caller sets the type to 0.
     */
    var type = -1
    var url = ""

    @JvmField var listener: MediaItemListener? = null

    override fun onCleared() {
        val pageType = type
        // requireNonNull throws NullPointerException if the instance is null, so the type check
        // and cache call below never run in that case.
        Objects.requireNonNull(RequestBuilder.instance)
        if(pageType == 0) {
            NewsCacheManager.instance.load(null)
        }
    }
}
