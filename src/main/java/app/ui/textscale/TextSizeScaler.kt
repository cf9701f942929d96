/*
 * Rescales the text of every TextView under a bound view tree from the sizes recorded when it was
 * bound. When ScaleState's scale changes, scaleObserver sets each recorded TextView to its
 * recorded pixel size times the new scale and notifies the optional listener. AttachListener
 * subscribes that observer while the bound view is attached and removes it on detach.
 */
package app.ui.textscale

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.scale.ScaleState
import java.lang.ref.WeakReference
import androidx.lifecycle.Observer

class TextSizeScaler {
    val textSizes = mutableMapOf<View, Float>()
    var scale: Float = 1f
    var suspendCount: Int = 0
    var listener: ScaleListener? = null
    var attachListener: AttachListener? = null

    /**
     * suspendCount rises with each top-level recordTextSizes call, so only the first bind records
     * sizes and later binds reuse the first tree's map.
     */
    fun bind(view: View) {
        // Original text sizes are recorded only on the first bind.
        if (suspendCount <= 0) {
            recordTextSizes(view, false)
        }

        // A missing scale falls back to 1f and is applied at once, but the observer skips a value
        // equal to the current scale, so an initial 1f changes nothing.
        val scale = ScaleState.getScale().scale.value ?: 1f
        scaleObserver.onChanged(scale)
        if (attachListener?.viewRef?.get() != view) {
            attachListener = AttachListener(view).also {
                view.addOnAttachStateChangeListener(it)
                // The attach callback fires only on later attaches, so an already attached view is
                // subscribed by hand.
                if (view.isAttachedToWindow) {
                    it.onViewAttachedToWindow(view)
                }
            }
        }
    }

    /**
     * Only the top-level call, with nested false, bumps suspendCount; recursion passes true. Sizes
     * come from textSize, which is in pixels.
     */
    fun recordTextSizes(view: View, nested: Boolean) {
        if (!nested) {
            suspendCount += 1
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                recordTextSizes(view.getChildAt(i), true)
            }
        } else if (view is TextView) {
            val textSize = view.textSize
            view.id
            textSizes[view] = textSize
        }
    }

    /**
     * Sizes are always computed from the recorded value, so changes don't compound: 30px at scale
     * 1.5 becomes 45px, then at scale 2 becomes 60px, not 90px.
     */
    val scaleObserver = Observer<Float> { scaleValue ->
        if (scaleValue != this.scale) {
            this.scale = scaleValue
            textSizes.forEach { (view, size) ->
                if (view is TextView) {
                    val newSize = (size * this.scale)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                    listener?.onTextSizeChanged(view, newSize)
                }
            }
            listener?.onScaleChanged()
        }
    }

    inner class AttachListener(view: View) : View.OnAttachStateChangeListener {
        val viewRef = WeakReference(view)
        override fun onViewAttachedToWindow(v: View) {
            // The lifecycle owner is taken from the context itself or one ContextWrapper level
            // down; without one, observeForever is used and only the detach callback removes the
            // observer.
            val lifecycleOwner = v.context.let {
                when (it) {
                    is FragmentActivity -> it
                    is ContextWrapper -> it.baseContext as? FragmentActivity
                    else -> null
                }
            }

            if (lifecycleOwner != null) {
                ScaleState.getScale().scale.observe(lifecycleOwner, scaleObserver)
            } else {
                ScaleState.getScale().scale.observeForever(scaleObserver)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            ScaleState.getScale().scale.removeObserver(scaleObserver)
        }

    }


    interface ScaleListener {
        fun onTextSizeChanged(view: TextView, newSize: Float) {}
        fun onScaleChanged() {}
    }
}
