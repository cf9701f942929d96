/*
 * Places a Lottie animation over an anchor view inside a container and plays it, using the asset
 * folder, animation name and repeat flag held by the helper. Construction registers the helper on
 * the owner's lifecycle. Each showOver call creates a new view and keeps only the latest one,
 * which clearAnim cancels, while removeFromParent detaches whichever view the caller passes in.
 */
package com.tz.gg.zz.utils

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView

class FingerHelper(
    var imageFolder: String,
    var animationName: String,
    private var repeat: Boolean,
    private val owner: LifecycleOwner,
) :
    DefaultLifecycleObserver {
    // LottieAnimationView实例
    private var animationView: LottieAnimationView? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * 在某个View的正上方显示一个Lottie动画。
     *
     * @param containerView 动画将添加到的父容器View。
     * @param anchorView 锚点View，即动画将在这个View的上方显示。
     * @param x 动画视图相对于锚点View中心的X轴偏移量（px）。负值向左偏移，正值向右偏移。
     * @param y 动画视图相对于锚点View中心的Y轴偏移量（px）。负值向上偏移，正值向下偏移。
     * @param size 动画视图的大小
     * @return 返回创建的LottieAnimationView实例。
     */
    fun showOver(
        containerView: ViewGroup,
        anchorView: View,
        x: Int = 0,
        y: Int = 0,
        size: Float = 60f,
    ): View {
        // 获取父容器在屏幕窗口中的位置坐标
        val containerLocation = IntArray(2)
        containerView.getLocationInWindow(containerLocation)

        // 获取锚点View在屏幕窗口中的位置坐标
        val anchorLocation = IntArray(2)
        anchorView.getLocationInWindow(anchorLocation)

        // 创建LottieAnimationView实例
        animationView = LottieAnimationView(containerView.context).apply {
            setImageAssetsFolder(imageFolder)
            if (animationName.isNotEmpty()) setAnimation(animationName)
            if (repeat) {
                repeatCount = ValueAnimator.INFINITE
            }
            playAnimation()
        }

        // Converts size from dp to px with rounding, so 60 at density 2.75 gives 165.5, which
        // truncates to 165. Width and height are equal, so the view is square.
        val width = (size * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val height = (size * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        animationView?.apply {
            // Both locations are window coordinates, so subtracting them gives the anchor's
            // position inside the container. The left edge lands at the anchor's horizontal
            // middle: an anchor at 100, a container at 20 and an anchor width of 80 give 120, plus
            // x.
            this.x = (anchorLocation[0] - containerLocation[0] + (anchorView.width / 2) + x).toFloat()
            // The square is centered vertically on the anchor, using integer division of the
            // height difference, and then y is added.
            this.y = (anchorLocation[1] - containerLocation[1] + ((anchorView.height - height) / 2) + y).toFloat()
        }


        // 创建布局参数，并将LottieAnimationView添加到父容器中
        val params = ViewGroup.LayoutParams(width,height )
        containerView.addView(animationView, params)

        // This is non-null here because a new view was assigned to it above.
        return animationView!!
    }

    /**
     * 生命周期-离开
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    // 将View从其父容器中移除。
    fun removeFromParent(view: View?) {
        // Does nothing for null, or for a view whose parent isn't a ViewGroup.
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
