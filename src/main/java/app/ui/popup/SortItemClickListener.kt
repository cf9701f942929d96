/*
 * Handles a tap in the sort popup list. It stores the tapped key as the selection and enables only
 * the entries with that key. It then invokes the entry's value, refreshes the list and closes the
 * popup.
 */
package app.ui.popup

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.model3.KeyedEntry
import com.vellafen.module.widget.SortPopWindow

class SortItemClickListener(
    val window: SortPopWindow
) : BaseRecyclerAdapter.OnItemClickListener<KeyedEntry> {

    override fun onItemClick(view: View, position: Int, entry: KeyedEntry) {
        window.selectedSort = entry.key
        // Only the entry matching the new selection stays enabled
        (window.adapter.items as List<KeyedEntry>).forEach {
            it.enabled = window.selectedSort == it.key
        }

        // value is invoked as a function before the refresh and the dismiss.
        entry.run {
            value()
        }

        window.adapter.notifyDataSetChanged()
        window.dismiss()
    }
}
