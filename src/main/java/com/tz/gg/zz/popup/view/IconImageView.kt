/*
 * Shows the app's launcher icon or hides itself, decided once at construction from a header value
 * that SessionManager returns for a key built by ooOOO0O0.ooOOO0O0. When the view is visible, its
 * drawable comes from getAppIcon, which reads the package's own ApplicationInfo.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.content.Context
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import app.config.online.SessionManager
import app.lottie.codec.ooOOO0O0

class IconImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {
    init {
        // 取值为空或与指定值相同时才显示应用图标
        val t =
            SessionManager.instance.getHeaderValue(
                ooOOO0O0.ooOOO0O0(byteArrayOf(), 145)
            )
        // The comparison value also comes from ooOOO0O0.ooOOO0O0, called with a different number
        // argument.
        if (t.isEmpty() || t == ooOOO0O0.ooOOO0O0(byteArrayOf(), 28)) {
            visibility = View.VISIBLE
            getAppIcon()?.let {
                setImageDrawable(it)
            }
        } else {
            visibility = View.GONE
        }
    }

    // 获取应用程序启动图标
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        // Any failure in the package lookup is printed and returns null, so init keeps the view
        // visible but leaves its image unset.
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            return applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
