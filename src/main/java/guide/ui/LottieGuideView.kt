/*
 * Overlays a square Lottie animation on a root container next to an anchor view, and detaches it
 * later. showAt reads both views' window positions, starts the animation, converts dp to pixels,
 * then sets x and y relative to the root before adding it; removeFromParent takes the view showAt
 * returned.
 */
package guide.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.base.common.core.di.holder.AppComponentHolder
import com.guard.text.codec.cipher.StringCipher
import decoder.text.StringDecoder

class LottieGuideView(
    var imageFolder: String = StringCipher.decode(byteArrayOf(), 48),
    var animationFile: String = StringDecoder.decodeBytes(byteArrayOf(), 239),
    var loop: Boolean = true
) {

    fun showAt(
        root: ViewGroup,
        anchor: View,
        offsetX: Int,
        offsetY: Int,
        sizeDp: Float
    ): View {
        // 1. 获取根容器和 anchor 在 window 里的绝对坐标
        val rootLoc = IntArray(2)
        val anchorLoc = IntArray(2)
        root.getLocationInWindow(rootLoc)
        anchor.getLocationInWindow(anchorLoc)

        // 2. 先创建 LottieAnimationView（此时 context 是 root.context）
        val context: Context = root.context
        val animView = LottieAnimationView(context).apply {
            setImageAssetsFolder(imageFolder)
            setAnimation(animationFile)
            if (loop) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        // 3. 计算尺寸
        val px = (sizeDp * AppComponentHolder.baseAppComponent.getApplication().resources.displayMetrics.density + 0.5f).toInt()
        val params = ViewGroup.LayoutParams(px, px)

        // 4. 把 anchor 的绝对位置换算成 root 内部的相对坐标
        val rootX = (anchorLoc[0] - rootLoc[0]) + anchor.width / 2 + offsetX
        // The left edge lands on the anchor's horizontal centre, while this term centres the
        // square vertically on it; e.g. root at window y 100, anchor at y 500 with height 80, and
        // px 110 give 400 + (80 - 110) / 2 = 385.
        val rootY = (anchorLoc[1] - rootLoc[1]) + (anchor.height - px) / 2 + offsetY

        animView.x = rootX.toFloat()
        animView.y = rootY.toFloat()
        root.addView(animView, params)
        return animView
    }

    fun removeFromParent(animView: View?) {
        animView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }
}
