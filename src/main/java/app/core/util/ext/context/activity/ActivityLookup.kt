package app.core.util.ext.context.activity

import android.content.Context
import android.content.ContextWrapper
import app.framework.base.core.common.page.BaseActivity

/** The [BaseActivity] this context is, or wraps; null when there is none. */
fun Context.findBaseActivity(): BaseActivity? = when (this) {
    is BaseActivity -> this
    is ContextWrapper -> baseContext?.findBaseActivity()
    else -> null
}
