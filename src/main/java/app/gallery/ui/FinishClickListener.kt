package app.gallery.ui

import android.view.View
import widget.text.TextViewHolder

class FinishClickListener(val activity: TextViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
