/*
 * Hosts one ad child and, in scale mode, lays it out at a fixed content size and scales it up or
 * down to fill the container width. onMeasure computes the scale and height, and onLayout then
 * applies that scale, so measuring must come before layout. When not in scale mode, or with no
 * child, plain FrameLayout behavior is used.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

internal class AdContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var fitMode: Int = 0
    var contentWidth: Int = 0
    var contentHeight: Int = 0

    var scale = 1f

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!isScaleMode()) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        getChildAt(0)?.let { child ->
            val width = right - left
            val height = bottom - top

            val contentWidth = width - paddingStart - paddingEnd
            val contentHeight = height - paddingTop - paddingBottom

            // Negative when the container is larger. Example: content 320x50 in a 720x112
            // container with no padding gives diffW -200 and diffH -31, so the child spans
            // 200..520 and 31..81, keeping its 320x50 size centered.
            val diffW = (this@AdContainerLayout.contentWidth - contentWidth) / 2
            val diffH = (this@AdContainerLayout.contentHeight - contentHeight) / 2

            val l = paddingStart - diffW
            val r = width + diffW - paddingEnd
            val t = paddingTop - diffH
            val b = height + diffH - paddingBottom

            // Scaling uses the view's default pivot at its center, so the centered 320x50 child
            // fills the container.
            child.scaleX = scale
            child.scaleY = scale
            child.layout(l, t, r, b)
        }
    }

    // Mode 4: the child is laid out at its content size and scaled to the container width
    fun isScaleMode() = fitMode == 4 && contentWidth > 0 && contentHeight > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isScaleMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        getChildAt(0)?.let { child ->
            val ww = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            scale = (ww - paddingStart - paddingEnd) / contentWidth.toFloat()
            val hh = (contentHeight * scale).toInt() + paddingTop + paddingBottom
            setMeasuredDimension(ww, hh)

            child.measure(
                MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
            )
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
