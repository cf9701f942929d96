/*
 * Converts dp to pixels by scaling with display density and adding 0.5 before truncating, so 10dp
 * at density 2.75 gives 28.
 */
package app.popup.util

import android.content.Context
import app.lottie.helper.StringBuilderHelper

/**
 * 屏幕密度计算
 */
object DensityUtil {

    fun dpToPx(context: Context, dp: Float): Int {
        val ctx = context.applicationContext
        return (dp * StringBuilderHelper.displayMetrics(byteArrayOf(), 189, ctx.resources).density + 0.5f).toInt()
    }

    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())
}
