package app.framework.core.common.base.widget.recycler

import android.graphics.drawable.GradientDrawable

/** An empty drawable of the given size in pixels, drawn as the gap between grid cells. */
class GridSpacingDecoration(space: Int) : GradientDrawable() {
    init {
        setSize(space, space)
    }
}
