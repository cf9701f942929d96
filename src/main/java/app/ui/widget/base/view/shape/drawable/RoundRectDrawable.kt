/*
 * Drawable filling its bounds with a rounded rectangle. The colour is fixed when built; setRadius
 * changes the corners and asks for a redraw, draw copies the current bounds into a reused RectF,
 * and alpha and colour filter go straight onto the one Paint.
 */
package app.ui.widget.base.view.shape.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A rounded rectangle filled with [tint]'s default colour, or [color] without one. */
class RoundRectDrawable(tint: ColorStateList?, color: Int) : Drawable() {

    /**
     * Anti-aliased for smooth corners; only the tint's default colour is taken, so pressed or
     * other states don't change the fill.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = tint?.defaultColor ?: color }
    private val rect = RectF()
    private var radius = 0f

    /**
     * A radius of 0 draws square corners; invalidateSelf makes the attached view redraw so the new
     * radius shows.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Bounds are re-read on every draw so resizing is picked up; reusing the one RectF avoids
        // allocating while drawing.
        rect.set(bounds)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    /**
     * Replaces the alpha of the paint colour, 0 to 255, including any alpha the colour passed at
     * construction had.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always TRANSLUCENT, so views behind are still drawn whatever the colour or alpha.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
