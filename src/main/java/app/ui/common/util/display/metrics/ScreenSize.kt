package app.ui.common.util.display.metrics

import android.content.res.Resources

object ScreenSize {

    /** Padding on each side of an ad inside a page: 16 dp in pixels. */
    fun sidePadding(): Int = (16 * Resources.getSystem().displayMetrics.density).toInt()
}
