/*
 * Ties a TextView's size to the shared text-size mode held in ScaleState. attachToActivity
 * subscribes scaleObserver to the scale data; each emitted mode becomes a factor through
 * ScaleFunction, and the view's size is set to the base size captured at construction times that
 * factor. The subscription follows the hosting activity's lifecycle when one is found, and
 * otherwise stays registered without an owner.
 */
package app.textscale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.scale.ScaleFunction
import app.scale.ScaleSource
import app.scale.ScaleState

/**
 * Keeps the text size of [textView] at its base size times the scale of the current text-size mode.
 */
class TextScaleHelper(
    @JvmField val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    /**
     * Taken once, in pixels, from the view at construction; each scale change sets the size from
     * this value, replacing any size set directly on the view in between.
     */
    var baseTextSize: Float = textView.textSize
    /**
     * Pixels, the unit textView.textSize reports, so base times scale needs no conversion: a 42 px
     * base at scale 1.2 becomes 50.4 px.
     */
    var textSizeUnit: Int = TypedValue.COMPLEX_UNIT_PX
    var scale: Float = 1f

    /**
     * Sets the size from the base each time, so successive modes never compound; mode values go
     * through a ScaleFunction built on the shared ScaleState.
     */
    val scaleObserver = Observer<Int> { mode ->
        scale = ScaleFunction<Int, Float>(ScaleSource(ScaleState.instance)).apply(mode)
        textView.setTextSize(textSizeUnit, baseTextSize * scale)
    }

    fun attachToActivity() {
        // FragmentActivity is itself a ContextWrapper, so it must be tested first; the second
        // branch unwraps one wrapper level, and anything nested deeper or not an activity gives
        // null.
        val activity = when (val context = textView.context) {
            is FragmentActivity -> context
            is ContextWrapper -> context.baseContext as? FragmentActivity
            else -> null
        }
        if (activity != null) {
            // LiveData delivers only while the activity is at least started, sends the latest
            // value on becoming active, and drops the observer when the activity is destroyed.
            ScaleState.instance.scaleData.observe(activity, scaleObserver)
        } else {
            // An observer added with observeForever gets every change and stays registered until
            // removeObserver is called with scaleObserver.
            ScaleState.instance.scaleData.observeForever(scaleObserver)
        }
    }
}
