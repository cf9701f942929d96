/*
 * Keeps pages of news fetched ahead and serves them before asking the server. Both Repository and
 * FeedSourceCallable poll pages while holding its lock, so each prefetched page is handed out
 * once. Api builds the server request, and NewsSchedulers supplies the io scheduler.
 */
package app.di.factories

import app.data.AppProxy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList

/** Pages of news fetched ahead, handed out before the server is asked again. */
object NewsCache {
    /**
     * This is the same list object as AppServices.pendingBatches, so pages added there are the
     * ones polled here.
     */
    @JvmField
    val pages: LinkedList<List<PostInfo>> = AppServices.pendingBatches

    fun api(): Api = Api

    fun pageSize(): Int = 10

    fun startIndex(): Int = 0

    object Api {
        /**
         * Sends the app name, channel, category, session token, app channel and region, then maps
         * the reply through TabListMapper.
         */
        fun fetchNews(channel: String, category: String, size: Int, start: Int, region: String): Observable<List<PostInfo>> =
            AppServices.getApiService().getMessages(
                AppProxy.getAppName(), channel, category, AppServices.getSessionToken(), AppServices.getChannel(), region
            ).map(TabListMapper)
    }

    class Repository(private val source: AppServices.DataSource) : AppServices.DataSource by source {
        override fun fetchPage(page: Int, pageSize: Int): Observable<List<PostInfo>> {
            // A cached page is used first, whatever page number was asked for. Only an empty queue
            // reaches the wrapped source.
            val cached = synchronized(pages) { pages.poll() }
            return if (cached != null) Observable.just(cached) else source.fetchPage(page, pageSize)
        }
    }
}

object NewsSchedulers {
    /**
     * RxJava's io scheduler, a shared pool suited to blocking network and disk work.
     */
    @JvmField
    val background: Scheduler = Schedulers.io()
}

/**
 * These two aliases name the loader and error action under preload names; they add no types.
 */
typealias PreloadResultHandler = TabListLoader

typealias PreloadErrorHandler = LogErrorAction
