package app.base.common.ui.ext.util

import android.content.Context
import app.cleanup.res.R

object ThemeUtils {
    /** Background of the cleaner header while the junk left is in a healthy range: the header colour. */
    fun cleanBackgroundRes(context: Context): Int = R.color.cleanup_gc_header
}
