/*
 * Reacts to AnimationState changes for one FlyStateLambda, using that owner's view, bounds,
 * container and callback. An idle state with a label is read as progress and applied to the view.
 * A running state reports the start, and an ended state removes the view and reports the end. Only
 * the first matching flag in the when block is handled.
 */
package animation

import base.livedata.Observer
import base.text.StringDecoder
import common.framework.app.core.log.impl.getLogger
import app.lottery.animation.AnimationState

/**
 * 动画事件观察者
 */
class FlyEventObserver(
    val owner: FlyStateLambda
) : Observer<AnimationState> {

    override fun onChanged(animationState: AnimationState) {
        when {
            // 按进度更新位置
            animationState.isIdle -> {
                // The label is parsed as a float progress, such as "0.5". A non-numeric label
                // throws inside the try and is logged rather than crashing, and a null label does
                // nothing.
                val label = animationState.label
                if (label != null) {
                    try {
                        owner.callback?.update(label.toFloat())
                        FlyAnimator.applyTo(owner.view, owner.fromRect, owner.toRect, label.toFloat())
                    } catch (e: Exception) {
                        getLogger(StringDecoder.decode(byteArrayOf(), 65)).error(StringDecoder.decode(byteArrayOf(), 116) + e.message)
                    }
                }
            }
            // 动画开始
            animationState.isRunning -> {
                // The running and ended states must carry an animator, or the !! throws.
                owner.callback?.onAnimationStart(animationState.animator!!)
            }
            // 动画结束
            animationState.isEnded -> {
                owner.group.removeView(owner.view)
                owner.callback?.onAnimationEnd(animationState.animator!!)
            }
        }
    }
}
