/*
 * RxJava pieces for loading one page of news into a feed list. Their types chain in order:
 * FeedSourceCallable yields a prefetched page from NewsCache.pages, FeedSourceMapper turns an
 * empty page into a server request, and IdLoadResultConsumer inserts the result into the view
 * model's cache. The other consumers and the action only log subscription, completion and errors.
 * NewsCache.pages is shared with NewsCache.Repository, and both read it while holding its own
 * lock.
 */
package app.di.factories

import app.battery.lock.rx.ReportParams
import app.news.feed.config.NewsConfig
import com.common.core.lib.ui.data.Resource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable

/** A page fetched ahead, if there is one. */
class FeedSourceCallable private constructor() : Callable<List<PostInfo>> {
    /**
     * LinkedList is not thread-safe, so the poll holds the same lock as NewsCache.Repository. poll
     * gives null on an empty queue, which becomes an empty list meaning nothing was fetched ahead.
     */
    override fun call(): List<PostInfo> = synchronized(NewsCache.pages) { NewsCache.pages.poll() } ?: emptyList()

    companion object {
        @JvmField
        val INSTANCE = FeedSourceCallable()
    }
}

/** That page, or a page from the server when none was fetched ahead. */
class FeedSourceMapper private constructor() : Function<List<PostInfo>, Observable<List<PostInfo>>> {
    /**
     * Any non-empty page is emitted as is. An empty one, including an empty page fetched ahead,
     * goes to the server with NewsCache's page size of 10 and start index 0.
     */
    override fun apply(page: List<PostInfo>): Observable<List<PostInfo>> =
        if (page.isNotEmpty()) Observable.just(page)
        else NewsCache.api().fetchNews(NewsConfig.channel(), NewsConfig.category(), NewsCache.pageSize(), NewsCache.startIndex(), NewsConfig.region())

    companion object {
        @JvmField
        val INSTANCE = FeedSourceMapper()
    }
}

class IdSubscribeConsumer private constructor() : Consumer<Disposable> {
    /**
     * Logs only this class's simple name at debug level on subscribe.
     */
    override fun accept(d: Disposable) = ReportParams.logger().debug(javaClass.simpleName)

    companion object {
        @JvmField
        val INSTANCE = IdSubscribeConsumer()
    }
}

class IdLoadFinallyAction(private val viewModel: NewsFeedViewModel) : Action {
    /**
     * Logs the view model's current page when the load ends, whether it succeeded or failed.
     */
    override fun run() = ReportParams.logger().debug(viewModel.page.toString())
}

/** Puts the page's news into the list at [id]. */
class IdLoadResultConsumer(private val viewModel: NewsFeedViewModel, private val id: Int) : Consumer<List<PostInfo>> {
    override fun accept(page: List<PostInfo>) {
        // A null cache value or null data starts from an empty list. The copy keeps the list
        // currently held by cache from being changed in place.
        val items = viewModel.cache.value?.data.orEmpty().toMutableList()
        // coerceIn keeps the index in range: with 8 items, an id of 15 inserts at 8, the end, and
        // -2 inserts at 0. Each post is wrapped in a NewsItem with an empty first argument.
        items.addAll(id.coerceIn(0, items.size), page.map { NewsItem("", it) })
        viewModel.cache.value = Resource.Success(items)
    }
}

class IdLoadErrorConsumer private constructor() : Consumer<Throwable> {
    /**
     * A null message is logged as an empty string. Errors leave cache unchanged.
     */
    override fun accept(e: Throwable) = ReportParams.logger().error(e, e.message ?: "")

    companion object {
        @JvmField
        val INSTANCE = IdLoadErrorConsumer()
    }
}
