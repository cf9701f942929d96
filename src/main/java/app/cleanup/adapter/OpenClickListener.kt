/*
 * Opens an item when its row is tapped by passing the item's label to the adapter's openCallback.
 * It does nothing if no callback is set.
 */
package app.cleanup.adapter

import android.view.View
import app.model2.MediaItem

class OpenClickListener(val holder: CleanupAdapter.CleanupViewHolder, val item: MediaItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val openCallback = holder.adapter.openCallback
        if (openCallback != null) {
            // label must be non-null here, or !! throws.
            openCallback(item.label!!)
        }
    }
}
