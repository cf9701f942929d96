package app.widget.text.span.style.helper

object TextStyler {

    /** [text] with each of [words] in it drawn in [color]; without a colour the text stays plain. */
    fun highlight(text: String, words: Array<String>, color: Int?): CharSequence =
        if (color == null) text else app.common.ui.text.span.style.TextStyler.styleText(text, words, color)
}
