/*
 * Click listener for ContentRecord rows that moves the TextViewHolder's pager to the clicked
 * position, reporting the change through EventBroadcaster first.
 */
package app.gallery.ui

import android.view.View
import app.data.EventBroadcaster
import app.data.parcel.ContentRecord
import app.ui.base.BaseRecyclerAdapter
import core.strings.StringDecoder
import screen.gallery.home.GalleryActivity as TextViewHolder

class SelectPageListener(
        val state: TextViewHolder
) : BaseRecyclerAdapter.OnItemClickListener<ContentRecord> {

    override fun onItemClick(view: View, pos: Int, item: ContentRecord) {
        // Clicking the page already shown does nothing, so neither a report nor a redundant page
        // switch happens.
        if (TextViewHolder.getPager(state).currentItem != pos) {
            EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 198))
            // The report is sent before the page changes.
            TextViewHolder.setPage(state, pos)
        }
    }
}
