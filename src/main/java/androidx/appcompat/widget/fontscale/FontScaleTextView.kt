/*
 * An open AppCompatTextView subclass with no added behavior, taking a context and optional
 * attributes.
 */
package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class FontScaleTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
