package app.cleanup.junk.ui

import android.view.View
import app.model3.Descriptor
import app.ui.base.BaseRecyclerAdapter

/** A tap on a media row (images, videos, documents) hands it to the page. */
class ItemClickListener(private val container: JunkContainer) : BaseRecyclerAdapter.OnItemClickListener<Descriptor> {
    override fun onItemClick(view: View, position: Int, item: Descriptor) {
        container.onItemSelected(item)
    }
}
