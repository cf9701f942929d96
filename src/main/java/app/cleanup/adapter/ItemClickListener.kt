/*
 * On click, toggles a media item in the shared selection store and asks holder.adapter.adapter to
 * rebind the holder's row.
 */
package app.cleanup.adapter

import android.view.View
import app.model2.MediaItem
import app.selection.SelectionStore

class ItemClickListener( val holder: CleanupAdapter.CleanupViewHolder,  val item: MediaItem) : View.OnClickListener {
    override fun onClick(v: View?) {

        SelectionStore.instance.toggle(item)
        holder.adapter.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
