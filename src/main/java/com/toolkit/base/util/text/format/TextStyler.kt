package com.toolkit.base.util.text.format

object TextStyler {

    /** [template] with each of [segments] in it drawn in [tagColor]. */
    fun format(template: String, segments: Array<String>, tagColor: Int): CharSequence =
        app.common.ui.text.span.style.TextStyler.styleText(template, segments, tagColor)
}
