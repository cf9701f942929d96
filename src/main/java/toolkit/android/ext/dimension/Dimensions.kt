package toolkit.android.ext.dimension

import android.content.Context
import app.popup.util.DensityUtil

/** [dp] in pixels on [context]'s screen. */
fun dpToPx(context: Context, dp: Int): Int = DensityUtil.dpToPx(context, dp.toFloat())
