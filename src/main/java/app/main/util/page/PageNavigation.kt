/*
 * Opens the screen registered under a route path through ARouter, using the given context.
 */
package app.main.util.page

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 按路由路径打开页面
 */
fun openPage(context: Context, path: String) {
    ARouter.getInstance().build(path).navigation(context)
}
