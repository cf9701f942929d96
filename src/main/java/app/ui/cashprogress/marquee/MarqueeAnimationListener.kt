/*
 * Keeps MarqueeView's flipping flag and messageIndex in step with the in-animation, and adds the
 * next message's view each time one ends.
 */
package app.ui.cashprogress.marquee

import android.view.View
import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(val marqueeView: MarqueeView<Any>) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (marqueeView.flipping) {
            animation.cancel()
        }
        marqueeView.flipping = true
    }

    override fun onAnimationEnd(animation: Animation) {
        // Wraps messageIndex back to 0 after the last message, so the messages cycle without end.
        if (++marqueeView.messageIndex >= marqueeView.messages.size) {
            marqueeView.messageIndex = 0
        }
        var view: View = marqueeView.createTextView(marqueeView.messages[marqueeView.messageIndex])
        if (view.parent == null) {
            marqueeView.addView(view)
        }
        marqueeView.flipping = false
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
