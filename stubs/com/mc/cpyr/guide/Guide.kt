// Stand-in for the guide overlay module's Guide (com.mc.cpyr.guide), with only the members the app calls: a dimmed
// layer over the activity with a rounded hole around the target view and the components placed below the hole.
package com.mc.cpyr.guide

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mc.cpyr.guide.config.BuildException

class Guide private constructor(activity: Activity, private val config: Configuration, components: List<Component>) {

    interface Component {
        fun getView(inflater: LayoutInflater): View
    }

    interface Callback {
        fun onShown(guide: Guide)
        fun onDismissed(guide: Guide)
    }

    class Configuration {
        var targetView: View? = null
        var radius = 0
        var offsetX = 0
        var offsetY = 0
        var dismissOnTouch = true
        var cancelable = true
        var callback: Callback? = null
        var clickListener: View.OnClickListener? = null
    }

    class Builder {
        val config = Configuration()
        private val components = ArrayList<Component>()

        fun setTargetView(view: View) = apply { config.targetView = view }
        fun setRadius(radius: Int) = apply { config.radius = radius }
        fun setOffsetX(offset: Int) = apply { config.offsetX = offset }
        fun setOffsetY(offset: Int) = apply { config.offsetY = offset }
        fun setCancelable(cancelable: Boolean) = apply { config.cancelable = cancelable }
        fun setCallback(callback: Callback) = apply { config.callback = callback }
        fun setClickListener(listener: View.OnClickListener) = apply { config.clickListener = listener }
        fun addComponent(component: Component) = apply { components.add(component) }

        fun build(activity: Activity): Guide {
            if (config.targetView == null) throw BuildException("targetView")
            return Guide(activity, config, components.toList())
        }
    }

    private val hole = RectF()
    private val layer = Layer(activity)
    private val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private var shown = false

    init {
        val inflater = LayoutInflater.from(activity)
        components.forEach { column.addView(it.getView(inflater)) }
        layer.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun show(activity: Activity) {
        if (shown) return
        val root = activity.window.decorView as ViewGroup
        val target = config.targetView!!
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val targetAt = IntArray(2).also { target.getLocationInWindow(it) }
        val left = (targetAt[0] - rootAt[0]).toFloat()
        val top = (targetAt[1] - rootAt[1]).toFloat()
        hole.set(left - config.offsetX, top - config.offsetY,
            left + target.width + config.offsetX, top + target.height + config.offsetY)
        column.translationX = hole.left
        column.translationY = hole.bottom
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer.requestFocus()
        shown = true
        config.callback?.onShown(this)
    }

    fun dismiss() {
        if (!shown) return
        shown = false
        (layer.parent as? ViewGroup)?.removeView(layer)
        config.callback?.onDismissed(this)
    }

    private inner class Layer(activity: Activity) : FrameLayout(activity) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }

        init {
            setWillNotDraw(false)
            isFocusableInTouchMode = true
        }

        override fun onDraw(canvas: Canvas) {
            val path = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                addRoundRect(hole, config.radius.toFloat(), config.radius.toFloat(), Path.Direction.CW)
            }
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                if (hole.contains(event.x, event.y)) config.clickListener?.onClick(config.targetView)
                else if (config.dismissOnTouch) dismiss()
            }
            return true
        }

        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            if (event.keyCode != KeyEvent.KEYCODE_BACK || !config.cancelable) return super.dispatchKeyEvent(event)
            if (event.action == KeyEvent.ACTION_UP) dismiss()
            return true
        }
    }
}
