/*
 * Click handler that closes the held gallery activity by calling finish on each tap.
 */
package app.gallery.ui

import android.view.View
import screen.gallery.home.GalleryActivity as TextViewHolder

class FinishClickListener(val activity: TextViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
