package app.common.android.util.view.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context belongs to, or null when it has none. */
fun Context.findHost(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
