/*
 * Spacer view whose height follows the top system window inset: onApplyWindowInsets copies the
 * four inset sides into insetRect and requests layout when the top differs from the measured
 * height, and onMeasure then uses that top value as the height.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.base.runtime.core.logging.output.AdLogger
import app.platform.support.tools.logging.level.LoggerFactory
import app.lottie.codec.Base64Decoder
import util.strings.StringDecoder

class AutoInsetView : View {

    @JvmField
    val insetRect = Rect()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets are recorded only once; later dispatches pass through unchanged
        if (insetRect.top > 0) {
            return insets
        }

        // A top inset of zero never counts as recorded, so dispatches keep re-reading all sides
        // until top becomes positive.
        insetRect.left = insets.systemWindowInsetLeft
        insetRect.top = insets.systemWindowInsetTop
        insetRect.right = insets.systemWindowInsetRight
        insetRect.bottom = insets.systemWindowInsetBottom

        if (LoggerFactory.isLoggable(1)) {
            AdLogger.debug(
                Base64Decoder.decode(byteArrayOf(), 16) + insetRect + Base64Decoder.decode(byteArrayOf(), 17) +
                        hashCode() + StringDecoder.decode(byteArrayOf(), 191) + insets.isConsumed
            )
        }

        // E.g. a top of 72 with a measured height of 0 forces a new measure that yields 72.
        if (insetRect.top != measuredHeight) {
            requestLayout()
        }

        return insets
    }

    /**
     * Width is the spec size in any mode; height ignores the spec and is insetRect.top, which is 0
     * before any insets arrive.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)

        // Height follows the recorded top inset
        setMeasuredDimension(widthSize, insetRect.top)
    }

    companion object {
        init {
            // Decoded during class initialisation; the result is not kept
            StringDecoder.decode(byteArrayOf(), 186)
        }
    }
}
