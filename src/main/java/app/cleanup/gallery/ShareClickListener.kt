/*
 * Sends the current page's file through the system chooser as an ACTION_SEND stream of any type.
 */
package app.cleanup.gallery

import android.content.Intent
import android.net.Uri
import android.view.View
import gallery.ui.preview.PreviewActivity
import java.io.File

/** Shares the recycled file of the page shown. */
class ShareClickListener(val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // getOrNull guards an index past the list end, e.g. index 3 with two items, which then
        // shares nothing.
        val path = activity.items.getOrNull(activity.currentIndex)?.name ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("*/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(path)))
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
