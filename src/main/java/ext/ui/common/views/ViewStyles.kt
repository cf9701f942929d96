/*
 * Sets a TextView's color from a color resource, resolved through the view's own context and so
 * its theme.
 */
package ext.ui.common.views

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ViewStyles {

    @JvmStatic
    fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}
