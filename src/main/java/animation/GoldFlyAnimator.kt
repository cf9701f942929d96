/*
 * Plays a staggered flight of gold icons, one per coin, from one view to another inside a shared
 * container. For each coin it measures both views relative to the container and adds a new
 * ImageView at the source. It then starts an 800 ms float animator whose FlyUpdateListener moves
 * the icon and whose FlyAnimatorListener removes it at the end. All icons are created and started
 * within this one call, and they differ only in their start delays.
 */
package animation

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import base.text.StringDecoder
import common.lottery.dial.widget.R
import app.lottie.codec.Base64Decoder

/**
 * 黄金对象的飞行动画管理器
 */
object GoldFlyAnimator {

    private val TAG = Base64Decoder.decode(byteArrayOf(), 238)

    fun playFlyAnimation(
        group: ViewGroup?,
        fromView: View?,
        toView: View?,
        coins: Int,
        callback: FlyAnimator.AnimCallback?
    ) {
        // A zero or negative count logs a warning and plays nothing.
        if (coins <= 0) {
            Log.w(StringDecoder.decode(byteArrayOf(), 194), Base64Decoder.decode(byteArrayOf(), 197) + coins)
            return
        }

        val playCount = coins

        val playInterval = 200L // 间隔时间（ms）

        // Coin i starts after i × 200 ms. With 3 coins the delays are 0, 200 and 400 ms, so the
        // last icon lands after 1200 ms.
        repeat(times = playCount) { index ->
            val delay = index * playInterval

            // return@repeat skips only this iteration. The views do not change inside the loop, so
            // a null argument logs and skips for every coin.
            if (group == null || fromView == null || toView == null) {
                Log.w(
                    Base64Decoder.decode(byteArrayOf(), 197),
                    Base64Decoder.decode(byteArrayOf(), 126) + group + StringDecoder.decode(byteArrayOf(), 69) +
                        fromView + Base64Decoder.decode(byteArrayOf(), 43) + toView
                )
                return@repeat // 继续循环
            }

            val delayMillis = delay
            if (delayMillis < 0L) {
                Log.w(StringDecoder.decode(byteArrayOf(), 107), StringDecoder.decode(byteArrayOf(), 30) + delayMillis)
                return@repeat // 继续循环
            }

            val groupRawLocation = IntArray(2)
            val fromRawLocation = IntArray(2)
            val toRawLocation = IntArray(2)
            // Subtracting the container's window position gives coordinates in the container's own
            // space. For example, a group at (0, 100) and a source at (40, 300) give left 40 and
            // top 200.
            group.getLocationInWindow(groupRawLocation) // 容器在窗口中的位置
            fromView.getLocationInWindow(fromRawLocation) // 获取原始视图在窗口中的位置
            toView.getLocationInWindow(toRawLocation) // 获取目标视图在窗口中的位置

            // 计算相对于容器的位置
            val fromRect = FlyAnimator.Bounds(
                left = fromRawLocation[0] - groupRawLocation[0],
                top = fromRawLocation[1] - groupRawLocation[1],
                width = fromView.width,
                height = fromView.height
            )
            val toRect = FlyAnimator.Bounds(
                left = toRawLocation[0] - groupRawLocation[0],
                top = toRawLocation[1] - groupRawLocation[1],
                width = toView.width,
                height = toView.height
            )

            // Each icon takes the source view's size, which is 0×0 if the source is not laid out
            // yet. Icons appear at the source right away, so icons still waiting on their delay
            // sit stacked there.
            val goldView = android.widget.ImageView(group.context).apply {
                setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)
            }

            goldView.x = fromRect.left.toFloat()
            goldView.y = fromRect.top.toFloat()
            group.addView(goldView, ViewGroup.LayoutParams(
                fromRect.width,
                fromRect.height
            ))

            val animation = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800L
                // The animator plays once, and the end listener then detaches the icon, so icons
                // do not build up in the container.
                repeatCount = 0
                interpolator = android.view.animation.AccelerateDecelerateInterpolator()
                addUpdateListener(
                    FlyUpdateListener(
                        null,
                        goldView,
                        fromRect,
                        toRect
                    )
                )
                addListener(
                    FlyAnimatorListener(
                        group,
                        goldView,
                        null,
                        this,
                        null
                    )
                )
                setStartDelay(delay)
                start()
            }
        }
    }
}
