/*
 * Invisible drawable, size wide and size high, that gives a list decoration its gap without
 * painting.
 */
package app.base.lib.core.arch.view.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Draws nothing; its size is the gap a list decoration leaves. */
class SpaceDrawable(private val size: Int) : Drawable() {

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    /**
     * No pixels are drawn, so alpha and colour filter have nothing to change.
     */
    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
