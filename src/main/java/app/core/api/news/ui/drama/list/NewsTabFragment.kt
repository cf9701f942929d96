package app.core.api.news.ui.drama.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drama.sdk.ClassSelectorLambda
import app.news.adapter.NewsAdItemDelegate
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsImageDelegate
import app.news.adapter.NewsItemDelegate
import app.news.adapter.NewsVideoAdapter
import app.news.cache.NewsLoadManager
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.StringPair
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.vest.blue47wifi.R
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The news of one tab, a cell per item (chosen by [ClassSelectorLambda]), the next page loaded when
 * the list is scrolled to its end. A cell on screen hands its views to its item, which opens the article.
 */
class NewsTabFragment : Fragment() {

    private val items = ArrayList<Any>()
    private val rows by lazy {
        val section = tab?.first ?: ""
        MultiTypeAdapter(items).apply {
            register(MediaItem::class).to(
                NewsItemDelegate(section), NewsImageDelegate(section), NewsImageAdapter(section),
                NewsVideoAdapter(section), NewsAdItemDelegate(section)
            ).withKotlinClassLinker { i, item ->
                @Suppress("UNCHECKED_CAST")
                (ClassSelectorLambda(i, item) as KClass<out ItemViewDelegate<MediaItem, *>>)
            }
        }
    }
    private var page = 0
    private var loading = false

    private val tab: StringPair?
        get() = arguments?.getParcelable(KEY_TAB)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.news_fragment_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.news_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = rows
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        loadPage()
    }

    private fun loadPage() {
        if (loading) return
        loading = true
        viewLifecycleOwner.lifecycleScope.launch {
            val result = NewsLoadManager.instance.loadNews(tab?.first, page + 1)
            val more = result.payload
            if (result.isSuccess() && !more.isNullOrEmpty()) {
                page++
                items.addAll(more)
                rows.notifyItemRangeInserted(items.size - more.size, more.size)
            }
            view?.findViewById<View>(R.id.empty_view)?.visibility =
                if (rows.itemCount == 0) View.VISIBLE else View.GONE
            loading = false
        }
    }

    companion object {
        private const val KEY_TAB = "tab"

        fun newInstance(tab: StringPair?): NewsTabFragment = NewsTabFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_TAB, tab) }
        }
    }
}
