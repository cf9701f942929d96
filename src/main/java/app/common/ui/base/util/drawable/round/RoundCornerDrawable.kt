package app.common.ui.base.util.drawable.round

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.ui.widget.base.view.shape.drawable.RoundRectDrawable

/** A white sheet background with corners rounded by [radius] dp. */
fun RoundCornerDrawable(context: Context?, radius: Int): Drawable =
    RoundRectDrawable(null, Color.WHITE).apply { setRadius(radius * (context?.resources?.displayMetrics?.density ?: 1f)) }
