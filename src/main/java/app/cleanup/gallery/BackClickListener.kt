/*
 * Closes the preview screen when the back view is clicked, by finishing the activity.
 */
package app.cleanup.gallery

import android.view.View
import gallery.ui.preview.PreviewActivity

class BackClickListener(val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
