package app.base.lib.core.common.view.divider

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A list divider of a fixed [height] that paints [drawable] over its bounds. */
class DividerDrawable(private val height: Int) : Drawable() {
    var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        drawable?.let {
            it.bounds = bounds
            it.draw(canvas)
        }
    }

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
