package app.core.graphics

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** Draws the drawable it wraps, with the alpha set on it. */
class WrapperDrawable(drawable: Drawable) : DrawableWrapper(drawable)
