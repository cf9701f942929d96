/*
 * Launches flying copies of a source view toward a target inside a container. startFly schedules
 * nodeCount copies with staggered delays. createFlyAnimation measures both views relative to the
 * container, adds an ImageView copy at the source's place and size, and hands it with both bounds
 * to a ValueAnimatorDriver bound to the activity. applyTo interpolates a view's position and size
 * between two Bounds for a fraction, and AnimCallback declares start, end and progress hooks.
 */
package animation

import android.animation.Animator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.codec.builder.core.StringBuilderDecoder
import app.codec.text.core.impl.TextDecoder
import app.core.util.ext.context.activity.findBaseActivity
import app.lottery.animation.ValueAnimatorDriver
import lib.text.StringDecoder

object FlyAnimator {

    init {
        StringDecoder.decode(byteArrayOf(), 220)
    }

    /**
     * Only the first node of a startFly call receives this callback; the others get null.
     */
    interface AnimCallback {
        fun onAnimationStart(animation: Animator)
        fun onAnimationEnd(animation: Animator)
        fun update(progress: Float)
    }

    /**
     * The fields are vars, so a Bounds used as a hash key must not change; equality compares all
     * four fields.
     */
    class Bounds(
        var left: Int,
        var top: Int,
        var width: Int,
        var height: Int
    ) {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is Bounds && left == other.left && top == other.top && width == other.width && height == other.height)
        }

        override fun hashCode(): Int {
            // Example: left 1, top 2, width 3 and height 4 give ((1·31+2)·31+3)·31+4 = 31810.
            var result = left
            result = 31 * result + top
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 15)).append(left)
                .append(TextDecoder.decode(byteArrayOf(), 175)).append(top)
                .append(TextDecoder.decode(byteArrayOf(), 47)).append(width)
                .append(StringDecoder.decode(byteArrayOf(), 92))
                .append(height)
            return StringBuilderDecoder.decodeInto(byteArrayOf(75), 98, builder)
        }
    }

    // Places and sizes the view between the two bounds according to the fraction
    fun applyTo(view: View, from: Bounds, to: Bounds, fraction: Float) {
        // Linear interpolation: fraction 0 gives from and 1 gives to, so left 0 to 100 at 0.25
        // gives 25.
        val left = (to.left - from.left) * fraction + from.left
        val top = (to.top - from.top) * fraction + from.top
        val width = (to.width - from.width) * fraction + from.width
        val height = (to.height - from.height) * fraction + from.height
        view.x = left
        view.y = top
        // The view must already have layout params; the changed object is set back so the view
        // lays out again.
        val lp = view.layoutParams
        lp.width = width.toInt()
        lp.height = height.toInt()
        view.layoutParams = lp
    }

    fun startFly(
        container: ViewGroup?,
        source: View?,
        target: View?,
        nodeCount: Int,
        cb: AnimCallback
    ) {
        // A zero or negative nodeCount logs a warning and schedules nothing.
        if (nodeCount <= 0) {
            Log.w(StringDecoder.decode(byteArrayOf(), 86), TextDecoder.decode(byteArrayOf(), 170) + nodeCount)
            return
        }

        // Each node starts 200 ms after the previous one; only the first one reports to the callback
        for (i in 0 until nodeCount) {
            val nodeCallback = if (i == 0) cb else null
            // For nodeCount 3 the delays are 0, 200 and 400.
            val delay = i * 200L
            createFlyAnimation(container, source, target, delay, nodeCallback)
        }
    }

    private fun createFlyAnimation(
        container: ViewGroup?,
        source: View?,
        target: View?,
        delay: Long,
        cb: AnimCallback?
    ) {
        // A null container, source or target logs a warning and adds no view.
        if (container == null || source == null || target == null) {
            Log.w(
                TextDecoder.decode(byteArrayOf(), 209),
                StringDecoder.decode(byteArrayOf(), 135) + container +
                    TextDecoder.decode(byteArrayOf(), 42) + source +
                    TextDecoder.decode(byteArrayOf(), 95) + target
            )
            return
        }
        // Negative delays are rejected; startFly itself only passes 0 or multiples of 200.
        if (delay < 0) {
            Log.w(StringDecoder.decode(byteArrayOf(), 87), StringDecoder.decode(byteArrayOf(), 233) + delay)
            return
        }

        // Compute relative coordinates
        val containerCoords = IntArray(2)
        val sourceCoords = IntArray(2)
        val targetCoords = IntArray(2)

        container.getLocationInWindow(containerCoords)
        source.getLocationInWindow(sourceCoords)
        target.getLocationInWindow(targetCoords)

        // Example: a container at window (0, 100) and a source at (20, 300) give a start of left
        // 20, top 200.
        val startBounds = Bounds(
            left = sourceCoords[0] - containerCoords[0],
            top = sourceCoords[1] - containerCoords[1],
            width = source.width,
            height = source.height
        )

        val endBounds = Bounds(
            left = targetCoords[0] - containerCoords[0],
            top = targetCoords[1] - containerCoords[1],
            width = target.width,
            height = target.height
        )

        // Create a copy of the source's image that flies
        val flyView = ImageView(container.context)
        // Image choice order: a DrawableSource's drawable, else an ImageView's drawable, else the
        // source's background.
        val sourceDrawable = source as? DrawableSource
        if (sourceDrawable != null) {
            flyView.setImageDrawable((source as DrawableSource).getDrawable())
        } else if (source is ImageView) {
            flyView.setImageDrawable((source as ImageView).getDrawable())
        } else {
            flyView.setBackground(source?.getBackground())
        }

        // The copy starts exactly over the source, at the start box's position and, through the
        // layout params below, at its size.
        flyView.x = startBounds.left.toFloat()
        flyView.y = startBounds.top.toFloat()

        // Add to container
        container.addView(flyView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

        // When no base activity is found for the source's context, no animator is configured.
        val lifecycleOwner = source.context.findBaseActivity()
        lifecycleOwner?.let {
            // Every node but the first passes a null callback here, along with the copy, both
            // boxes, the container and its delay.
            ValueAnimatorDriver(
                it,
                FlyStateLambda(
                    it,
                    cb,
                    flyView,
                    startBounds,
                    endBounds,
                    container,
                    delay
                )
            ).configure(
                delay,
                800L,
                AccelerateDecelerateInterpolator(),
                0.0f,
                1.0f
            )
        }
    }
}
