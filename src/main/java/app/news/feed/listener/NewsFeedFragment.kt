/*
 * Shows one news tab. The StringPair in the arguments gives the section string for every cell
 * delegate and the keyword for FeedViewModel. initData sets the keyword and starts a reload.
 * Pull-to-refresh goes through PullRefreshListener, reaching the end of the list calls loadMore,
 * and tapping the empty view retries through RetryClickListener. Results come back through
 * loadResult and moreResult, which are handed to LoadResultObserver and LoadMoreObserver. Create
 * instances with newInstance so that the tab is in the arguments.
 */
package app.news.feed.listener

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import app.drama.page.NewsMultiViewModelFactory
import app.drama.page.PageViewModel
import app.drama.sdk.ClassSelectorLambda
import app.mvvm.base.ui.BaseMvvmFragment
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.ad.load.impl.ActionLogger
import app.model2.ActionConsumer
import app.news.adapter.NewsAdItemDelegate
import app.news.adapter.NewsContainerAdapter
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsImageDelegate
import app.news.adapter.NewsItemDelegate
import app.news.adapter.NewsVideoAdapter
import app.news.params.NewsTabInfo
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.StringPair
import com.drakeet.multitype.ItemViewDelegate
import com.vellafen.vest.blue47wifi.R
import support.widget.list.adapter.multi.RowAdapter
import kotlin.reflect.KClass

/**
 * The news of one tab in a pull-to-refresh list, a cell per item (chosen by [ClassSelectorLambda]),
 * the next page loaded when the list is scrolled to its end.
 */
class NewsFeedFragment : BaseMvvmFragment<RefreshListBinding, FeedViewModel>() {

    /**
     * Built on first use. The section is the tab's first string, or an empty string when no tab
     * was passed.
     */
    val adapter by lazy {
        val section = tab?.first ?: ""
        RowAdapter().apply {
            // All five delegates share the MediaItem type. The linker calls ClassSelectorLambda
            // with the position and the item, then casts the result to pick which delegate draws
            // that row.
            register(MediaItem::class).to(
                NewsItemDelegate(section), NewsImageDelegate(section), NewsImageAdapter(section),
                NewsVideoAdapter(section), NewsAdItemDelegate(section)
            ).withKotlinClassLinker { i, item ->
                @Suppress("UNCHECKED_CAST")
                (ClassSelectorLambda(i, item) as KClass<out ItemViewDelegate<MediaItem, *>>)
            }
            // The class is cast to Class<Any> so that RowAdapter accepts the registration.
            // NewsContainerAdapter gets this fragment and ActionLogger.INSTANCE as its consumer of
            // ad results.
            @Suppress("UNCHECKED_CAST")
            register(NewsTabInfo::class.java as Class<Any>, NewsContainerAdapter(this@NewsFeedFragment, ActionLogger.INSTANCE as ActionConsumer<AdResult<AdRequest>>))
        }
    }

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for PageViewModel
     * through this factory gets the same instance.
     */
    val mediaHost: PageViewModel by lazy {
        ViewModelProvider(requireActivity(), NewsMultiViewModelFactory()).get(PageViewModel::class.java)
    }

    /**
     * Read again from the arguments on each access; null when there are no arguments or no value
     * under KEY_TAB.
     */
    private val tab: StringPair?
        get() = arguments?.getParcelable(KEY_TAB)

    override fun getLayoutId(): Int = R.layout.news_fragment_tab

    /**
     * Scoped to this fragment, so the model and its page counter outlive view recreation within
     * the fragment.
     */
    override fun createViewModel(): FeedViewModel =
        ViewModelProvider(this).get(FeedViewModel::class.java)

    override fun initData() {
        // The keyword must be set before reload, because every request reads it; it is null when
        // no tab was given.
        viewModel.keyword = tab?.first
        reload()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener(PullRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // The refresh layout is handed to the adapter as its load-state callback.
        adapter.loadStateCallback = binding.refreshLayout
        binding.base.emptyView.setOnClickListener(RetryClickListener(this))
    }

    override fun initObserver() {
        viewModel.loadResult.observe(viewLifecycleOwner, LoadResultObserver(this))
        viewModel.moreResult.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }

    /**
     * Hides the empty view and shows the spinner before requesting, so the user sees loading even
     * if the previous attempt failed. The result arrives later through loadResult.
     */
    fun reload() {
        binding.base.emptyView.visibility = View.GONE
        binding.refreshLayout.isRefreshing = true
        viewModel.reload()
    }

    companion object {
        private const val KEY_TAB = "tab"

        /**
         * Exposes the companion object to Java as a static field.
         */
        @JvmField
        val companion = this

        /**
         * The tab is stored even when null; tab then reads back null, and the section becomes an
         * empty string.
         */
        fun newInstance(tab: StringPair?): NewsFeedFragment = NewsFeedFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_TAB, tab) }
        }
    }
}
