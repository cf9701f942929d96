package presenter

import app.di.factories.TabContract

/** The view side of a news feed page: what the page shows while it loads, and its name once attached. */
class FeedPresenter(private val view: TabContract.ViewCallback) : TabContract.ViewCallback by view {
    fun attach(name: String) = view.setTitle(name)

    fun detach(name: String) = view.hideLoading()

    fun onItemClick() = view.showContent()
}
