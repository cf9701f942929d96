/*
 * Handles taps on a media row's check box. It first sets the drawable for the state the item is
 * switching to, using a checked flag shared through a Ref.BooleanRef and read at click time. Then
 * it toggles the item in the selection store and has holder.outerAdapter.adapter rebind the row.
 */
package app.cleanup.adapter

import android.view.View
import app.cleanup.CleanDrawableIds
import app.cleanup.databinding.CleanupItemBinding
import app.model2.MediaItem
import app.selection.SelectionStore
import kotlin.jvm.internal.Ref

class SelectClickListener( val holder: CleanupMediaAdapter.MediaViewHolder, val  checked: Ref.BooleanRef,val listener: MediaItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Show the state the item switches to before toggling the selection
        if (checked.element) {
            (holder.binding as CleanupItemBinding).ivCheck.setBackgroundResource(CleanDrawableIds.cleanup_box_recovery_nor)
        }else{
            (holder.binding as CleanupItemBinding).ivCheck.setBackgroundResource(CleanDrawableIds.cleanup_box_recovery_selet)
        }
        SelectionStore.instance.toggle(listener)
        holder.outerAdapter.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
