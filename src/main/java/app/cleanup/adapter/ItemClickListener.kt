package app.cleanup.adapter

import android.view.View
import app.model2.MediaItem
import app.selection.SelectionStore

class ItemClickListener( val holder: BaseAdapter.BaseViewHolder2,  val item: MediaItem) : View.OnClickListener {
    override fun onClick(v: View?) {

        SelectionStore.getOrCreate().toggle(item)
        holder.outerAdapter.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
