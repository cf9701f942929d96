package com.vellafen.module.cleanup.ui.point

import android.graphics.drawable.Drawable
import app.base.lib.core.common.view.divider.DividerDrawable

/**
 * Supplies the divider drawable used between the point list items.
 */
object DividerDrawableFactory : () -> Drawable {
    override fun invoke(): Drawable {
        return DividerDrawable(1).apply {
            color = 0xFFC8C8C8.toInt()
        }
    }
}
