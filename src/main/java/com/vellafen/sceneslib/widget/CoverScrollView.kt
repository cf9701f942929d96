/*
 * A vertical scroll container that decides whether it or its nested children take a scroll
 * gesture, by comparing how far it has scrolled with the height of a header. onMeasure reads that
 * height from the first child of its content. onScrollChanged stores the last vertical offset and
 * passes each offset to a listener. checkScrollMode is shared by the touch and nested-scroll
 * callbacks. In DEFAULT mode the view consumes the vertical scroll its children leave over.
 */
package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.lottie.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import app.ui.permission.dialog.SizeChangeListener
import text.decode.StringDecoder

class CoverScrollView(context: Context) : NestedScrollView(context, null, 0) {
    companion object {
        val TAG = javaClass.name
    }

    private val threshold: Float = 200f //滑动距离阈值
    /**
     * Measured height of the content's first child; stays 0 until the first measure.
     */
    private var contentHeight: Int = 0
    private var lastScrollY = 0
    private var scrollListener: SizeChangeListener? = null
    private var scrollMode: ScrollMode = ScrollMode.DEFAULT

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Horizontal-only scrolls are refused; for any other axis the result of super is only
        // logged.
        if (nestedScrollAxes == SCROLL_AXIS_HORIZONTAL) return false
        if (!checkScrollMode()) {
            return false
        }
        Log.d(TAG, StringDecoder.decode(byteArrayOf(), 188) + super.onStartNestedScroll(child, target, nestedScrollAxes))
        return true
    }

    // 未超过阈值时恢复默认模式；返回当前是否为默认模式
    private fun checkScrollMode(): Boolean {
        // Example: contentHeight 600 and lastScrollY 350 is below 400, so the mode resets to
        // DEFAULT; at 450 the current mode is kept.
        if (lastScrollY < contentHeight - threshold) {
            scrollMode = ScrollMode.DEFAULT
        }
        return scrollMode == ScrollMode.DEFAULT
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {

        val builder = StringBuilder()
        builder.append(Base64Decoder.decode(byteArrayOf(), 245))
        builder.append(scrollMode)
        builder.append(Base64Decoder.decode(byteArrayOf(), 61))
        builder.append(target)
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 164, builder, dyConsumed)
        StringBuilderDecoder.appendDecodedInt(byteArrayOf(), 120, builder, dyUnconsumed)
        Log.d(TAG, builder.append(StringDecoder.decode(byteArrayOf(), 160)).append(type).toString())
        // Marks all leftover vertical distance as consumed, then scrolls this view by the
        // horizontal and vertical leftovers.
        if (scrollMode == ScrollMode.DEFAULT) {
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Log.d(
            TAG,
            "${Base64Decoder.decode(byteArrayOf(), 38)}${ev?.y}${Base64Decoder.decode(byteArrayOf(), 57)}$contentHeight${Base64Decoder.decode(byteArrayOf(), 181)}$scrollY"
        )
        var flag = true
        // Screen y of the header's bottom edge, e.g. 600 - 250 = 350; touches above it use the
        // default interception only when the mode check passes.
        val minYPosition = contentHeight - scrollY
        if (minYPosition > 0 && ev!!.y < minYPosition) {
            if (checkScrollMode()) {
                flag = super.onInterceptTouchEvent(ev)
            }
        } else {
            flag = scrollMode == ScrollMode.DEFAULT
        }
        return flag
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first child must be a ViewGroup that has a child; if the first child is missing, a
        // NullPointerException is thrown.
        val content = (getChildAt(0) ?: throw NullPointerException(Base64Decoder.decode(byteArrayOf(), 177))) as ViewGroup
        val child: View = content.getChildAt(0)
        contentHeight = child.measuredHeight
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Touches reach super only in DEFAULT mode.
        return checkScrollMode() && super.onTouchEvent(ev)
    }

    fun setOnScrollEventListener(listener: SizeChangeListener) {
        scrollListener = listener
    }
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 103, builder, l)
        Log.d(TAG, builder.append(Base64Decoder.decode(byteArrayOf(), 8)).append(t).toString())
        scrollListener?.onSizeChanged(l, t)
        // Set after the listener runs; the next checkScrollMode reads this value.
        lastScrollY = t
    }
}
