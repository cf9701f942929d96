package com.toolkit.text.span

import android.text.SpannableString
import app.ui.text.span.style.SpanStyler

/** This text with each of [values] in it drawn in [color]. */
fun String.setTextColorSpanValue(values: Array<String>, color: Int): SpannableString =
    SpanStyler.highlight(this, arrayOf<String?>(*values), color)
