/*
 * Converts dp values to whole pixels using the display density of the app context.
 */
package app.ui.common2

import app.base.di.component.core.holder.AppComponentHolder

/**
 * 像素转换 工具类
 */

object DensityUtils
{

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int
    {
        val appComponent = AppComponentHolder.baseAppComponent
        val scale = appComponent.context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive results to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

}
