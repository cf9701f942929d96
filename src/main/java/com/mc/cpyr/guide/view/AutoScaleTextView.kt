package com.mc.cpyr.guide.view

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import strings.decode.StringDecoder
import text.encoded.strings.bytes.decoding.TextDecoder

/**
 * TextView that adjusts its text size to the padded width of the view.
 */
class AutoScaleTextView(context: Context?) : AppCompatTextView(
    context!!, null
) {
    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 223)
        }
    }

    var minTextSize = 0f

    fun fitTextToWidth(text: String?, viewWidth: Int) {
        // nothing to fit for a zero width or an empty text
        if (viewWidth <= 0 || text == null || text.isEmpty()) {
            return
        }
        // find out max width
        val threshold = viewWidth - this.paddingLeft - this.paddingRight
        Log.d(
            TextDecoder.decode(byteArrayOf(), 137),
            StringDecoder.decodeBytes(byteArrayOf(), 171) + threshold
        )

        val measuredWidth: Float? = paint.measureText(text)
        if (measuredWidth!! <= threshold) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            return
        }
        var minSize = minTextSize
        var maxSize = textSize
        Log.d(
            StringDecoder.decodeBytes(byteArrayOf(), 132),
            TextDecoder.decode(byteArrayOf(), 254) + 0.0f + StringDecoder.decodeBytes(byteArrayOf(), 96) + minSize
        )

        // binary search between the two bounds until they are close enough
        while (maxSize - minSize > 0.5f) {
            val textSize = (maxSize + minSize) / 2
            val textWidth: Float? = TextPaint(paint).also { it.textSize = textSize }.measureText(text)
            if (textWidth!! >= threshold) maxSize = textSize else minSize = textSize
        }
        Log.d(
            TextDecoder.decode(byteArrayOf(), 252),
            TextDecoder.decode(byteArrayOf(), 76) + minSize
        )
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
    }

    /**
     * Recalculates the text size when the width of the view changes.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            fitTextToWidth(text.toString(), w)
        }
    }

    /**
     * Recalculates the text size for the new text.
     *
     * @param text string to adjust the text size to
     */
    public override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        fitTextToWidth(text.toString(), width)
    }
}
