/*
 * Places a Lottie animation overlay in a container, positioned relative to a target view. The
 * constructor fields choose the image folder, the asset and looping. Each call to show builds,
 * starts and adds a new view, then returns it so the caller can remove it later.
 */
package animation

import android.view.ViewGroup
import base.text.StringDecoder
import app.lottie.codec.Base64Decoder

class LottieOverlayConfig(
    var imageFolder: String = Base64Decoder.decode(byteArrayOf(), 185),
    var animationAsset: String = StringDecoder.decode(byteArrayOf(), 100),
    var loop: Boolean = true
) {
    /**
     * 将 Lottie 动画直接覆盖到目标视图上
     * @param targetView 目标视图
     * @param offsetXDp X 方向微调
     * @param offsetYDp Y 方向微调
     * @param overlaySizeDp 动画浮层宽高
     * @return Lottie 动画视图
     */
    fun show(
        group: ViewGroup,
        targetView: android.view.View,
        offsetXDp: Int = 0,
        offsetYDp: Int = 0,
        overlaySizeDp: Float = 60f
    ): android.view.View {
        val imagePosition = IntArray(2)
        val targetPosition = IntArray(2)
        group.getLocationInWindow(imagePosition)
        targetView.getLocationInWindow(targetPosition)

        val ctx = group.context
        val lottieView = com.airbnb.lottie.LottieAnimationView(ctx).apply {
            setImageAssetsFolder(imageFolder)
            // If animationAsset is empty, no animation is set on the view.
            if (animationAsset.isNotEmpty()) setAnimation(animationAsset)
            if (loop) {
                // With loop on, the animation repeats until the caller stops it or removes the
                // returned view.
                repeatCount = android.animation.ValueAnimator.INFINITE
            }
            playAnimation()
        }

        // 浮层宽高（dp 转 px）
        val overlayWidth = overlaySizeDp.dpToPx().toInt()
        // Both sides come from overlaySizeDp, so the overlay is square; 60 dp at density 2 gives
        // 120 px.
        val overlayHeight = overlaySizeDp.dpToPx().toInt()

        // 计算浮层位置
        lottieView.x =
            (targetPosition[0] - imagePosition[0] + targetView.width / 2).toFloat() + offsetXDp
        // x puts the overlay's left edge at the target's horizontal centre, while y centres it
        // vertically. The offsets are added as pixels without dpToPx. For example, a target at
        // (100, 50) in the container, sized 80×40, with a 120 px overlay gives x 140 and y 50 +
        // (40 − 120) / 2 = 10.
        lottieView.y =
            (targetPosition[1] - imagePosition[1] + (targetView.height - overlayHeight) / 2).toFloat() + offsetYDp

        group.addView(lottieView, ViewGroup.LayoutParams(overlayWidth, overlayHeight))

        return lottieView
    }
}
