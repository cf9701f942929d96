/*
 * Adapts one card-row adapter to multitype's ItemViewBinder. Holder creation and binding of
 * BaseCard items are passed unchanged to the row given at construction, so each subclass differs
 * only in which row it wraps.
 */
package app.news.feed.ui.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.factories.BaseCard
import app.widget.recycler.AdapterBase
import com.drakeet.multitype.ItemViewBinder

/** A news cell: the card row of the feed it is made with. */
open class NewsBinder(private val row: AdapterBase<Any, RecyclerView.ViewHolder>) :
    ItemViewBinder<BaseCard, RecyclerView.ViewHolder>() {

    /**
     * The wrapped row decides the holder's type and layout; this binder keeps no state of its own.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        row.onCreateViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: BaseCard) =
        row.onBindViewHolder(holder, item)
}
