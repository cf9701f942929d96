/*
 * Returns the scenes_theme_background colour resource id; it does not resolve the colour itself.
 */
package app.common.ui.theme.style.res

import android.content.Context
import com.vellafen.vest.blue47wifi.R

/**
 * 页面标题栏使用的主题背景
 */
object ThemeBackground {
    fun getResId(context: Context): Int = R.color.scenes_theme_background
}
