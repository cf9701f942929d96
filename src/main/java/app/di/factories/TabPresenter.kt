package app.di.factories

import io.reactivex.rxjava3.core.Observable

/** Loads the channel tabs of the tabbed feed from its data source when subscribed. */
class TabPresenter(private val source: AppServices.DataSource) {

    fun loadTabs(): Observable<List<TabEntry>> = Observable.defer { source.fetchItems() }
}
