package animation

import android.graphics.drawable.Drawable

/** A view that gives the image its flying copies show. */
interface DrawableSource {
    fun getDrawable(): Drawable
}
