/*
 * Drives a CashProgressLayout from a ValueAnimator. Each frame stores the animated Int as
 * mProgress and slides valueText so that its centre follows the fill point across firstBar and
 * secondBar.
 */
package app.ui.cashprogress

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class CashProgressAnimator(val progressLayout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val 转成整型 = animation.animatedValue as Int
        // 更新进度值
        progressLayout.mProgress.set(转成整型)

        progressLayout.apply {

            val values = IntArray(2)
            binding.firstBar.getLocationInWindow(values) // 获取进度条的初始位置
            // 进度条的起始位置加上自定义的偏移量
            val mMarginStart: Int
            // Values up to 30 fall on firstBar. Above 30, the rest is measured on secondBar from
            // the end of firstBar. For example, 40 with secondBar width 200 and max 70 gives
            // firstBar width plus 28.
            if (转成整型 <= 30) {
                // 第一段进度条
                val firstBarPos = (binding.firstBar.width.toFloat() / binding.firstBar.max * 转成整型)
                mMarginStart = firstBarPos.toInt()
            } else {
                // 第二段进度条
                val firstBarPos = binding.firstBar.width
                val secondBarPos =
                    (binding.secondBar.width.toFloat() / binding.secondBar.max * (转成整型 - 30))
                mMarginStart = firstBarPos + secondBarPos.toInt()
            }
            val realStart = (values[0] + mMarginStart)
            val mLp = binding.valueText.layoutParams
            if (mLp is ConstraintLayout.LayoutParams) {
                val lp = mLp
                // Subtracting half the label width centres valueText on realStart, which includes
                // firstBar's window x.
                lp.setMarginStart(realStart - binding.valueText.width / 2)
                binding.valueText.setLayoutParams(lp)
            }
        }
    }
}
