/*
 * Shows SearchQuery items as FeedPresenter chip views; each holder binds its item into the layout
 * and, when the container is tapped, passes the bound item to the ActionConsumer supplied by the
 * fragment.
 */
package search.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.lib.core.arch.adapter.BaseHolder
import app.model2.ActionConsumer
import app.feature.content.module.databinding.FeedPresenter
import app.ui.adapter.AdapterBase

class SearchKeysAdapter(private val onItemClick: ActionConsumer<SearchQuery>) : AdapterBase() {
    override fun onCreateViewHolder(
        context: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemBinding = FeedPresenter.inflate(context, parent, false)
        return KeyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as KeyViewHolder
        item as SearchQuery
        getPosition(holder)

        holder.bindItem(item)
    }


    /**
     * Both bind paths end in bindItem, which sets the item, attaches the click listener and runs
     * pending bindings at once so the chip shows its text before layout.
     */
    inner class KeyViewHolder(binding: FeedPresenter) : BaseHolder(binding), View.OnClickListener {

        fun bindItem(item: SearchQuery) {
            (binding as FeedPresenter).item = item
            (binding as FeedPresenter).container.setOnClickListener(this)
            (binding as FeedPresenter).executePendingBindings()
        }

        override fun onClick(v: View?) {
            // The clicked item is read back from the binding rather than captured, so a recycled
            // holder reports its current item; a holder with no item ignores clicks.
            val item = (binding as FeedPresenter).item ?: return
            onItemClick.accept(item)
        }

        override fun bind(item: Any, position: Int) {
            bindItem(item as SearchQuery)
        }

    }

}
