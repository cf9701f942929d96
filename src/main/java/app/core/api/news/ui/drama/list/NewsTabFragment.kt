package app.core.api.news.ui.drama.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.news.cache.NewsLoadManager
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.StringPair
import app.ui.screen.host.model.ViewSnapshot
import com.vellafen.vest.blue47wifi.R
import kotlinx.coroutines.launch

/**
 * The news of one tab, a row per item, the next page loaded when the list is scrolled to its end.
 * A row on screen hands its views to its item, which opens the article when they are clicked.
 */
class NewsTabFragment : Fragment() {

    private val rows = RowAdapter()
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
            val items = result.payload
            if (result.isSuccess() && !items.isNullOrEmpty()) {
                page++
                rows.add(items)
            }
            view?.findViewById<View>(R.id.empty_view)?.visibility =
                if (rows.itemCount == 0) View.VISIBLE else View.GONE
            loading = false
        }
    }

    inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<MediaItem>()

        fun add(more: List<MediaItem>) {
            val start = items.size
            items.addAll(more)
            notifyItemRangeInserted(start, more.size)
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.news_item_row, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val row = holder.itemView
            row.findViewById<TextView>(R.id.title_text).text = item.headline
            row.findViewById<TextView>(R.id.subtitle_text).text = item.source
            item.callback?.accept(ViewSnapshot(tab?.first ?: "", row, listOf(row), emptyList()))
        }
    }

    companion object {
        private const val KEY_TAB = "tab"

        fun newInstance(tab: StringPair?): NewsTabFragment = NewsTabFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_TAB, tab) }
        }
    }
}
