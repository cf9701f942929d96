package ui.kit.view.text

import android.widget.TextView
import androidx.annotation.ColorInt

/** Sets the text colour; 0 means none was given and keeps the current one. */
fun TextView.applyTextColor(@ColorInt color: Int) {
    if (color != 0) {
        setTextColor(color)
    }
}
