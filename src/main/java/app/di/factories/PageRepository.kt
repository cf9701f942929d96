/*
 * Supplies tab entries and per-category post lists as Observables from the API service, sending
 * the app name, channel, region, session token and service channel with each request.
 */
package app.di.factories

import app.data.AppProxy
import io.reactivex.rxjava3.core.Observable

class PageRepository(val categoryCode: String) : AppServices.DataSource {
    override fun fetchItems(): Observable<List<TabEntry>> {
        val services = AppServices
        val proxy = AppProxy
        val appName = proxy.getAppName()
        val channel = proxy.getChannel()
        val region = proxy.getRegion()
        // A cached tab list skips the network call; only when timedCache.get() returns null are
        // tabs requested and mapped through PostListMapper.
        val source: List<TabEntry>? = AppServices.timedCache.get()
        return if (source != null) {
            Observable.just(source)
        } else {
            services.getApiService().getTabs(
                appName,
                channel,
                services.getSessionToken(),
                services.getChannel(),
                region
            ).map(PostListMapper)
        }
    }

    override fun fetchPage(page: Int, pageSize: Int): Observable<List<PostInfo>> {
        val services = AppServices
        val categoryCode = this.categoryCode
        val proxy = AppProxy
        val appName = proxy.getAppName()
        val channel = proxy.getChannel()
        val region = proxy.getRegion()
        val observable = services.getApiService().getMessages(
            appName,
            channel,
            categoryCode,
            services.getSessionToken(),
            services.getChannel(),
            region
        )
        // Unlike fetchItems, no cache is checked here, and each response is converted by
        // TabListMapper.
        return observable.map(TabListMapper)
    }
}
