package app.base

import android.view.Choreographer

/**
 * Runs the fragment's pending bindings on the next frame.
 */
class BindingFrameCallback(private val fragment: BaseBindingFragment<*>) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        if (fragment.view != null) {
            fragment.binding.executePendingBindings()
        }
    }
}
