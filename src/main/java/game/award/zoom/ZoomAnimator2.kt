@file:JvmName("ZoomAnimator2")

package game.award.zoom

import android.view.View
import app.lottery.animation.AnimatorSetDriver
import androidx.lifecycle.LifecycleOwner

/**
 * 对 View 播放缩放动画
 * @param view 目标 View
 * @param fromScale 起始缩放倍率
 * @param toScale 结束缩放倍率
 * @param duration 动画持续时间
 */
fun animateZoom(
    view: View,
    lifecycleOwner: LifecycleOwner,
    fromScale: Float = 1.0f,  // 起始缩放比例
    toScale: Float = 1.1f,    // 结束缩放比例
    duration: Long = 1000L,   // 动画时长
) {
    // 创建动画驱动并启动动画
    val driver = AnimatorSetDriver(lifecycleOwner,ZoomEndCallback,)
    driver.start(view, duration, fromScale,toScale,fromScale )  // 调用 start 方法启动动画
}
