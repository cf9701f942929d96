package app.drawable.shape.builder

import android.graphics.drawable.GradientDrawable

/** What a built shape drawable looks like: its shape, fill colour and corner radius. */
class ShapeConfig {
    var shape: Int = GradientDrawable.RECTANGLE
    var solidColor: Int = 0
    var cornerRadius: Float = 0f
}
