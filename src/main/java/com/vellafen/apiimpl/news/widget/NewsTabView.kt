/*
 * A text view for news tabs whose text size follows a shared scale and whose typeface turns bold
 * while selected. On attach it hooks its TextScaleHelper to the activity, and on detach it removes
 * that helper's observer from the shared scale data. Both steps are skipped in the layout editor.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import android.util.TypedValue
import app.scale.ScaleState
import app.textscale.TextScaleHelper

class NewsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @JvmField
    val textStyle = TextScaleHelper(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textStyle.attachToActivity()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            ScaleState.getScale().scaleData.removeObserver(textStyle.scaleObserver)
        }
    }

    /**
     * Stores the unscaled size and the sp unit so later scale changes can reapply them. It then
     * sets the shown size at once as size times the current scale, so 14 at scale 1.2 gives
     * 16.8sp.
     */
    fun setBaseTextSize(size: Float) {
        textStyle.baseTextSize = size
        textStyle.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        textStyle.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * textStyle.scale)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Selected keeps the current typeface family and adds bold; unselected creates a
            // normal-weight variant of that typeface.
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        }
    }
}
