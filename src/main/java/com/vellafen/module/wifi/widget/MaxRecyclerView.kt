/*
 * A RecyclerView that grows to the full height of its content instead of scrolling inside a
 * bounded height.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MaxRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The incoming heightSpec is ignored. Integer.MAX_VALUE shr 2 fits MeasureSpec's 30-bit size
     * field, because the mode takes the top two bits; a larger size would spill into the mode
     * bits.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Measure with an effectively unbounded height so every item is laid out
        super.onMeasure(
            widthSpec,
            MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE shr 2,
                MeasureSpec.AT_MOST
            )
        )
    }
}
