/*
 * Hand-written providers that assemble a news feed fragment's view model factory.
 * ModuleSourceFactory makes a PageRepository for the module's category, NewsCacheFactory wraps it
 * in NewsCache.Repository, and PresenterFactory builds a FeedPresenter over the view callback.
 * ViewModelFactoryProvider then combines these with the module's ActivityProvider.
 */
package app.di.factories

import app.core.ui.base.page.fragment.ActivityProvider
import javax.inject.Provider
import presenter.FeedPresenter

class NewsFeedModule(val category: String, val activityProvider: ActivityProvider)

class PresenterModule {
    fun presenter(view: TabContract.ViewCallback): FeedPresenter = FeedPresenter(view)
}

class ModuleSourceFactory(private val module: NewsFeedModule) : Provider<AppServices.DataSource> {
    /**
     * Each get builds a new PageRepository, so sources are not shared between callers.
     */
    override fun get(): AppServices.DataSource = PageRepository(module.category)
}

class NewsCacheFactory(private val source: Provider<AppServices.DataSource>) : Provider<NewsCache.Repository> {
    /**
     * Each get wraps a freshly obtained source, so the prefetched-page lookup sits in front of
     * every source.
     */
    override fun get(): NewsCache.Repository = NewsCache.Repository(source.get())
}

class FeedSourceFactory : Provider<TabContract.ViewCallback> {
    /**
     * The view callback handed to presenters is a new DebugLogger with an empty tag on each call.
     */
    override fun get(): TabContract.ViewCallback = DebugLogger("")

    object InstanceHolder {
        // One shared factory; its get still returns a new callback each time.
        @JvmField
        val INSTANCE = FeedSourceFactory()
    }
}

class PresenterFactory(
    private val module: PresenterModule,
    private val view: Provider<TabContract.ViewCallback>
) : Provider<FeedPresenter> {
    override fun get(): FeedPresenter = module.presenter(view.get())
}

class ActivityProviderFactory(private val module: NewsFeedModule) : Provider<ActivityProvider> {
    override fun get(): ActivityProvider = module.activityProvider
}

class ViewModelFactoryProvider(
    private val repository: Provider<NewsCache.Repository>,
    private val presenter: Provider<FeedPresenter>,
    private val activityProvider: Provider<ActivityProvider>
) : Provider<NewsFeedFragment.ViewModelFactory> {
    /**
     * Each call asks every provider once, so each ViewModelFactory gets its own repository and
     * presenter but the module's single ActivityProvider.
     */
    override fun get() = NewsFeedFragment.ViewModelFactory(repository.get(), presenter.get(), activityProvider.get())
}
