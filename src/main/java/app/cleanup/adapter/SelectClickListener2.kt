/*
 * Flips a Settings3 item's enabled flag on tap and then reports the new state to the adapter's
 * onSelect.
 */
package app.cleanup.adapter

import android.view.View
import app.model3.Settings3

class SelectClickListener2(val holder: CategoryAdapter.CategoryViewHolder, val item: Settings3) :
    View.OnClickListener {
    override fun onClick(v: View) {
        item.enabled = !item.enabled
        holder.adapter.onSelect(
                item.enabled,
                (holder.adapter.adapterItems[holder.layoutPosition]) as Settings3,
                holder.layoutPosition
            )
    }
}
