package support.widget.list.adapter.multi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import support.widget.list.adapter.LoadStateCallback

/**
 * A list of rows by type; what is shown is [rows] with a closing load-state row, whose spinner stays
 * until the refresh layout around the list has no more to load.
 */
open class RowAdapter : MultiTypeAdapter() {
    @JvmField val rows = ArrayList<Any>()
    @JvmField var loadStateCallback: LoadStateCallback? = null

    init {
        register(XSwipeRefreshLayout.LoadState::class.java, LoadStateRow())
    }

    fun setDisplayRows(list: List<Any>) {
        items = list
    }

    class LoadStateRow : ItemViewBinder<XSwipeRefreshLayout.LoadState, LoadStateRow.Holder>() {
        class Holder(view: View, val list: ViewGroup) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
            Holder(ProgressBar(parent.context), parent)

        override fun onBindViewHolder(holder: Holder, item: XSwipeRefreshLayout.LoadState) {
            val state = (holder.list.parent as? XSwipeRefreshLayout)?.loadState ?: item
            holder.itemView.visibility = if (state == XSwipeRefreshLayout.LoadState.NO_MORE) View.GONE else View.VISIBLE
        }
    }
}
