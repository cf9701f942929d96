/*
 * Divider with a fixed intrinsic height: an inner drawable, when set, is stretched over the
 * bounds, otherwise the bounds are filled in color.
 */
package app.base.lib.core.common.view.divider

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A list divider of a fixed [height] that paints [drawable] over its bounds, else a solid [color]. */
class DividerDrawable(private val height: Int) : Drawable() {
    var drawable: Drawable? = null
    private val paint = Paint()
    /**
     * Kept in the paint and used only while drawable is null.
     */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    override fun draw(canvas: Canvas) {
        drawable?.let {
            // Bounds are copied first so the inner drawable covers this same rectangle.
            it.bounds = bounds
            it.draw(canvas)
        } ?: canvas.drawRect(bounds, paint)
    }

    override fun getIntrinsicHeight(): Int = height

    /**
     * Reaches only the inner drawable; the solid fill keeps its colour's alpha.
     */
    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
