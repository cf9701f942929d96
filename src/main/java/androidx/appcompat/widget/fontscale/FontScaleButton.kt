/*
 * An open AppCompatButton subclass with no added behavior, taking a context and optional
 * attributes.
 */
package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class FontScaleButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
