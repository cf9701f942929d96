/*
 * Resets a MarqueeView and starts it again from the first message. It clears old views and
 * animations and shows messages[0]. Only when there is more than one message does it load the in
 * and out animations and start flipping. MarqueeAnimationListener then moves to the next message
 * each time the in-animation ends.
 */
package app.ui.cashprogress.marquee

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.core.strings.codec.impl.StringCipher
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeStartTask(val marqueeView: MarqueeView<Any>, val inAnimResId: Int, val outAnimResId: Int) :
    Runnable {

    override fun run() {
        val tempDefFlag = MarqueeView.NO_FLAGS
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        //验证数据是否为空
        if (marqueeView.messages == null || marqueeView.messages.isEmpty()) {
            // A null or empty message list throws instead of leaving the view blank.
            throw RuntimeException(StringCipher.decode(byteArrayOf(), 187))
        }
        marqueeView.messageIndex = 0
        var textView: View = marqueeView.createTextView(marqueeView.messages[0])
        marqueeView.addView(textView)
        //判断数据是否只有一条，只有一条就不轮播，多条就继续播放下一条出现的轮播动画
        if (marqueeView.messages.size > 1) {
            val inAnim: Animation = AnimationUtils.loadAnimation(marqueeView.context, inAnimResId)
            // animDuration replaces the duration from the animation resource only when
            // hasAnimDuration is set.
            if (marqueeView.hasAnimDuration) {
                inAnim.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.inAnimation = inAnim
            val outAnim: Animation = AnimationUtils.loadAnimation(marqueeView.context, outAnimResId)
            if (marqueeView.hasAnimDuration) {
                outAnim.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.outAnimation = outAnim
            marqueeView.startFlipping()
        }
        //轮播动画开始时，设置flipping为true,结束时设置为false.为保证当前轮播动画没有结束下一轮播动画就开启的逻辑
        marqueeView.inAnimation?.setAnimationListener(
            MarqueeAnimationListener(marqueeView)
        )
    }
}
