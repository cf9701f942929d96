/*
 * Opens a tapped gallery item as a file URI with a video MIME type, letting the system choose the
 * app that shows it.
 */
package app.cleanup.gallery

import android.content.Intent
import android.net.Uri
import android.view.View
import app.data.item.Item
import app.ui.base.BaseRecyclerAdapter
import gallery.ui.preview.PreviewActivity
import java.io.File

/** Plays the recycled video of a page in the system player. */
class ItemClickListener(val activity: PreviewActivity) : BaseRecyclerAdapter.OnItemClickListener<Item> {
    override fun onItemClick(view: View, position: Int, item: Item) {
        // The item's name is used as the file path; a null name starts nothing.
        val path = item.name ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(File(path)), "video/*"))
    }
}
