/*
 * Click listeners set through onSingleClick go via ClickDebouncer, and openRoute navigates to an
 * ARouter path with the given context.
 */
package app.module.core.ext

import android.content.Context
import android.view.View
import app.network.ui.ClickDebouncer
import com.alibaba.android.arouter.launcher.ARouter

fun View.onSingleClick(action: (View) -> Unit) = ClickDebouncer.debounceClicks(this, action)

fun openRoute(context: Context, path: String) {
    ARouter.getInstance().build(path).navigation(context)
}
