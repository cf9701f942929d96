/*
 * Shows a label built from AppProxy at construction, optionally recolored with a string from
 * ooOoooO_2.o0oOo0O0.
 */
package com.tz.gg.zz.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.data.AppProxy
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class LSNTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // For sessionId "abc" with enabled true the text reads "abc-1", and with enabled false it
        // reads "abc-0".
        text = "${AppProxy.sessionId}-${if (AppProxy.enabled) 1 else 0}"
        val color = ooOoooO_2.o0oOo0O0(byteArrayOf(), 119)
        // An empty result keeps the default color, but a non-empty one must be a string
        // Color.parseColor accepts, or construction throws.
        if (color.isNotEmpty()) setTextColor(Color.parseColor(color))
    }
}
