/*
 * A frame layout that shifts its topmost child down; setCoverOffset stores the distance and
 * requests a layout to apply it.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout whose last child, the cover, is laid out [coverOffset] pixels below its place. */
class PullCoverLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var coverOffset = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reapplied on each pass, since super.onLayout puts the child back; a negative offset
        // moves it up.
        if (childCount > 0) getChildAt(childCount - 1).offsetTopAndBottom(coverOffset)
    }

    companion object {
        @JvmStatic
        fun setCoverOffset(layout: PullCoverLayout, offset: Int) {
            layout.coverOffset = offset
            layout.requestLayout()
        }
    }
}
