package app.lottery.animation

import android.animation.Animator

/**
 * 动画状态的封闭类，表示动画的各种状态
 * @property label 状态标签，用于标识动画状态
 * @property animator 动画器对象，用于控制动画的执行
 */
sealed class AnimationState(
    val label: String? = null,
    val animator: Animator? = null
) {

    val isIdle: Boolean get() = when (this) {
        is Active -> active
        else -> false
    }

    val isRunning: Boolean get() = when (this) {
        is Running -> true
        else -> false
    }

    val isEnded: Boolean get() = when (this) {
        is Ended -> true
        else -> false
    }

    /**
     * 带标签的激活状态
     * @constructor 创建一个新的激活状态实例
     * @param label 状态标签
     * @property _active 标记是否处于激活状态的内部变量
     */
    class Active(label: String) : AnimationState(label) {
        private var _active = true
        /**
         * 判断是否处于激活状态。
         */
        val active: Boolean
            get() = _active

    }

    /**
     * 动画已取消
     */
    class Cancelled : AnimationState()

    /**
     * 动画结束状态。
     */
    class Ended(animator: Animator) : AnimationState(animator = animator)

    /**
     * 动画重复
     */
    class Repeat : AnimationState()

    /**
     * 运行状态类，继承自AnimationState类。
     * @param animator Animator对象，表示动画效果。
     */
    class Running(animator: Animator) : AnimationState(animator = animator)

}
