// Stands in for WaveSideBar (com.gjiazhe:wavesidebar), which no registry here serves: an index bar
// that draws its letters top to bottom and reports the letter under a touch.
package com.gjiazhe.wavesidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class WaveSideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnSelectIndexItemListener {
        fun onSelectIndexItem(index: String)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var items: Array<out String> = emptyArray()
    private var listener: OnSelectIndexItemListener? = null

    fun setIndexItems(vararg items: String) {
        this.items = items
        invalidate()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setTextSize(size: Float) {
        paint.textSize = size
        invalidate()
    }

    fun setOnSelectIndexItemListener(listener: OnSelectIndexItemListener?) {
        this.listener = listener
    }

    private fun itemHeight() = if (items.isEmpty()) 0f else height.toFloat() / items.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This stub spreads the letters evenly over the full height with no wave, while
        // WaveSideBar bulges and enlarges the letters near the touch.
        items.forEachIndexed { i, item -> canvas.drawText(item, width / 2f, itemHeight() * (i + 0.5f) + paint.textSize / 3, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty() || itemHeight() <= 0f) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val index = (event.y / itemHeight()).toInt().coerceIn(0, items.size - 1)
            listener?.onSelectIndexItem(items[index])
        }
        return true
    }
}
