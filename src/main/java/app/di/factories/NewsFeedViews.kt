/*
 * Listeners and observers that connect a NewsFeedFragment to its view model and list.
 * Pull-to-refresh calls load(true), while retry and the scroll listener call load(false). Both
 * observers watch the view model's cache: one shows its data in the adapter and the other stops
 * the refresh spinner.
 */
package app.di.factories

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.landing.header.AdStatusConsumer
import app.model.AdKey
import app.nativead.NativeAdAdapter
import app.news.feed.ui.list.databinding.NfIncNewsFeedListBinding
import app.widget.loading.model.Inicator
import com.common.core.lib.ui.data.Resource
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/**
 * newsItems and loadState are the same LiveData, cache, under two names, so any change reaches
 * both observers.
 */
val NewsFeedViewModel.newsItems: LiveData<Resource<List<Any>>> get() = cache

val NewsFeedViewModel.loadState: LiveData<Resource<List<Any>>> get() = cache

/**
 * Resuming reloads through loadForId.
 */
fun NewsFeedViewModel.resume() = loadForId()

class NewsFeedRefreshListener(private val fragment: NewsFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    // A pull-to-refresh passes true to load, while retry and paging pass false.
    override fun onRefresh() = fragment.viewModel.load(true)
}

class ItemClickHandler(private val fragment: NewsFeedFragment) : account.provider.OnItemClickListener {
    override fun onItemClick(card: BaseCard, view: View) = fragment.onItemClick(card, view)
}

class RetryHandler(private val fragment: NewsFeedFragment) : Runnable {
    override fun run() = fragment.viewModel.load(false)
}

/** Shows the loaded news in the list. */
class NewsListObserver(private val fragment: NewsFeedFragment, private val adapter: MultiTypeAdapter) :
    Observer<Resource<List<Any>>?> {
    init {
        // The native ad type is registered when the observer is created, so the observer must be
        // built before any AdKey item reaches the adapter.
        @Suppress("UNCHECKED_CAST")
        adapter.register(AdKey::class as KClass<Any>, NativeAdAdapter(fragment.requireActivity(), AdStatusConsumer))
    }

    override fun onChanged(value: Resource<List<Any>>?) {
        // A null resource or null data empties the list. The whole list is then redrawn.
        adapter.items = value?.data ?: emptyList()
        adapter.notifyDataSetChanged()
    }
}

/** Ends the pull-to-refresh spinner once a load has answered. */
class LoadStateObserver(private val fragment: NewsFeedFragment) : Observer<Resource<List<Any>>?> {
    override fun onChanged(value: Resource<List<Any>>?) {
        // Any change, success or not, stops the spinner. The fragment's binding must be an
        // NfIncNewsFeedListBinding.
        fragment.requireBinding<NfIncNewsFeedListBinding>().refreshLayout.isRefreshing = false
    }
}

/** Asks for the next page when the last row comes into view, with a loading row at the end meanwhile. */
class LoadMoreScrollListener(
    private val recyclerView: RecyclerView,
    private val fragment: NewsFeedFragment,
    private val adapter: MultiTypeAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // The list must use a LinearLayoutManager, or this cast throws.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val items = adapter.items
        // Does nothing on upward or no scroll, on an empty list, or while a loading row already
        // ends the list, so only one load is started at a time.
        if (dy <= 0 || items.isEmpty() || items.last() is Inicator) return
        // For example, with 10 items and position 9 last visible, 9 >= 9 holds, so the next page
        // is requested.
        if (manager.findLastVisibleItemPosition() >= items.size - 1) {
            // items still holds the old list, so items.size, 10 in that example, is the index of
            // the new loading row.
            adapter.items = items + Inicator()
            adapter.notifyItemInserted(items.size)
            fragment.viewModel.load(false)
        }
    }
}
