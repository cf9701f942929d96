package app.di.factories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.base.page.adapter.BaseMultiTypeAdapter
import app.core.ui.base.page.fragment.ActivityProvider
import app.core.ui.base.page.fragment.BaseBindingFragment
import app.core.ui.base.page.fragment.toActivityProvider
import app.core.ui.base.util.res.ThemeColors
import app.news.feed.config.NewsConfig
import app.news.feed.ui.list.binder.LargeImageNewsBinder
import app.news.feed.ui.list.binder.NewsTypeChooser
import app.news.feed.ui.list.binder.SmallImageNewsBinder
import app.news.feed.ui.list.binder.TextNewsBinder
import app.news.feed.ui.list.binder.ThreeImageNewsBinder
import app.news.feed.ui.list.binder.VideoNewsBinder
import app.news.feed.ui.list.databinding.NfIncNewsFeedListBinding
import app.web.navigation.PageNavigator
import app.news.feed.ui.stats.event.Stats
import app.widget.loading.binder.indicator.InicatorBinder
import app.widget.loading.model.Inicator
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import io.reactivex.rxjava3.kotlin.subscribeBy
import presenter.FeedPresenter
import support.text.StringDecoder

/**
 * Fragment that shows a news list in a pull-to-refresh RecyclerView. It wires its own presenter
 * and view-model factory by hand in onCreate, builds the list in onFirstVisible, and routes item
 * clicks either to a delegate or to page navigation.
 */
class NewsFeedFragment : BaseBindingFragment(), OnItemClickListener {
	/**
	 * Built on first access through viewModelFactory, so it must not be read before onCreate has
	 * assigned the factory; onResume and onFirstVisible run after that.
	 */
	val viewModel: NewsFeedViewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(NewsFeedViewModel::class.java)
	}
	/**
	 * Assigned in onCreate only on the pass where feedPresenter is still uninitialized.
	 */
	lateinit var viewModelFactory: ViewModelFactory
	lateinit var feedPresenter: FeedPresenter
	/**
	 * When set, takes over item clicks that would otherwise open a page.
	 */
	var delegateListener: OnItemClickListener? = null

	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
		return NfIncNewsFeedListBinding.inflate(
			inflater,
			parent,
			false
		)
	}


	override fun onResume() {
		super.onResume()
		viewModel.resume()
	}


	/**
	 * The presenter is told about every click first, whether or not a delegate handles it.
	 */
	override fun onItemClick(item: ClickedItem, view: View) {
		feedPresenter.onItemClick()
		// notify listener
		val listener = delegateListener
		// A delegate that returns normally ends handling here. If it throws, the exception is
		// swallowed and control falls through to the default PageNavigator call.
		if (listener != null) {
			try {
				listener.onItemClick(item, view)
				return
			} catch (e: Exception) {
			}
		}
		PageNavigator.openPage(
			requireActivity(),
			item
		)
	}

	/**
	 * Steps run in order: configure refresh, register binders, attach the adapter and listeners,
	 * observe the view model, then start the first load, so that observers exist before any data
	 * arrives.
	 */
	override fun onFirstVisible() {
		super.onFirstVisible()
		val reporter = Stats.reporter()
		val bytes = byteArrayOf()
		for (i in bytes.size - 1 downTo 1) {
			bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
		}
		if (bytes.isNotEmpty()) bytes[0] = (196.toByte().toInt() xor bytes[0].toInt()).toByte()
		reporter.report(String(bytes, Charsets.UTF_8))

		val adapter = BaseMultiTypeAdapter()
		val refreshLayout = requireBinding<NfIncNewsFeedListBinding>().refreshLayout
		refreshLayout.setOnRefreshListener(NewsFeedRefreshListener(this))
		refreshLayout.setColorSchemeColors(ThemeColors.accentColor(refreshLayout.context))

		val itemClickHandler = ItemClickHandler(this)
		val retryHandler = RetryHandler(this)
		adapter.register(Inicator::class, InicatorBinder(this, retryHandler))

		val typeChooser = NewsTypeChooser()
		// One item class maps to five binders; typeChooser picks which binder renders each
		// ClickedItem.
		adapter.register(ClickedItem::class)
			.to(
				TextNewsBinder(itemClickHandler),
				SmallImageNewsBinder(itemClickHandler),
				LargeImageNewsBinder(itemClickHandler),
				ThreeImageNewsBinder(itemClickHandler),
				VideoNewsBinder(itemClickHandler)
			)
			.withKotlinClassLinker(typeChooser)

		val recyclerView = requireBinding<NfIncNewsFeedListBinding>().recyclerView
		recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		recyclerView.adapter = adapter
		val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
		// The literal is a Long because it exceeds Int.MAX_VALUE; toInt keeps its low 32 bits,
		// giving the packed ARGB Int that the drawable takes.
		divider.setDrawable(DividerDrawable(0xFFF2F2F2.toInt()))
		recyclerView.addItemDecoration(divider)
		// Needs the adapter as well as the RecyclerView, so it is added after the adapter is set.
		recyclerView.addOnScrollListener(LoadMoreScrollListener(recyclerView, this, adapter))

		// The fragment is the lifecycle owner, so updates are delivered only while it is started.
		viewModel.newsItems.observe(this, NewsListObserver(this, adapter))
		viewModel.loadState.observe(this, LoadStateObserver(this))

		feedPresenter.attach("")
		// Shows the refresh spinner before the first load. If reaching the binding throws, the
		// load still runs in the catch branch.
		try {
			requireBinding<NfIncNewsFeedListBinding>().refreshLayout.isRefreshing = true
			viewModel.load(true)
		} catch (e: Exception) {
			viewModel.load(true)
		}
	}

	override fun initLayout() {}

	companion object {
		init {
			StringDecoder.decode(byteArrayOf(), 215)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This guard makes the manual wiring run once per fragment instance.
		if (!::feedPresenter.isInitialized) {
			// wire the dependencies of this screen by hand on first creation
			val activityProvider = requireActivity().toActivityProvider()
			val module = NewsFeedModule("", activityProvider)
			Preconditions.checkBuilderRequirement(module, NewsFeedModule::class.java)
			val presenterModule = PresenterModule()
			// DoubleCheck memoizes, so every get() on this provider returns the first instance it
			// created.
			val repositoryProvider = DoubleCheck.provider(NewsCacheFactory(ModuleSourceFactory(module)))
			val presenterProvider = DoubleCheck.provider(
				PresenterFactory(presenterModule, FeedSourceFactory.InstanceHolder.INSTANCE)
			)
			val activityProviderFactory = ActivityProviderFactory(module)
			// The factory provider is resolved at once; only the resulting ViewModelFactory is
			// kept.
			viewModelFactory = DoubleCheck.provider(
				ViewModelFactoryProvider(repositoryProvider, presenterProvider, activityProviderFactory)
			).get()
			// Comes from the same memoized provider that was handed to the view-model factory
			// provider.
			feedPresenter = presenterProvider.get()

			val reporter = Stats.reporter()
			val bytes = byteArrayOf()
			for (i in bytes.size - 1 downTo 1) {
				bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
			}
			if (bytes.isNotEmpty()) bytes[0] = (220.toByte().toInt() xor bytes[0].toInt()).toByte()
			reporter.report(String(bytes, Charsets.UTF_8))
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// top up the preload cache while it holds fewer than five pages
		val pages = NewsCache.pages
		// The size check runs under the list's lock. With 4 pages cached a fetch starts; with 5 or
		// more nothing is fetched.
		val hasRoom = synchronized(pages) { pages.size < 5 }
		if (hasRoom) {
			val channel = NewsConfig.channel()
			val category = NewsConfig.category()
			val region = NewsConfig.region()
			// The request is subscribed on the background scheduler; results and errors go to the
			// preload handlers, not to this fragment.
			NewsCache.api()
				.fetchNews(channel, category, NewsCache.pageSize(), NewsCache.startIndex(), region)
				.subscribeOn(NewsSchedulers.background)
				.subscribeBy(onError = PreloadErrorHandler, onNext = PreloadResultHandler)
		}
		// Runs after the preload check, whether or not a fetch was started.
		feedPresenter.detach("")
	}

	/**
	 * Ignores modelClass and always builds a NewsFeedViewModel, so the unchecked cast holds only
	 * when that class is requested.
	 */
	class ViewModelFactory(
		val repository: NewsCache.Repository,
		val presenter: FeedPresenter,
		val activityProvider: ActivityProvider
	) : ViewModelProvider.NewInstanceFactory() {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return NewsFeedViewModel(repository, presenter, activityProvider) as T
		}
	}
}
