/*
 * Colours words inside a text, adding one ForegroundColorSpan per word found.
 */
package app.common.ui.text.span.style

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object TextStyler {

    /** [text] with each of [words] in it drawn in [color]. */
    fun styleText(text: String, words: Array<String>, color: Int): CharSequence {
        val styled = SpannableString(text)
        for (word in words) {
            // Only the first match of each word is coloured. For example, text "a b a" with the
            // word "a" gets a span only from 0 to 1.
            val start = text.indexOf(word)
            // An empty word would match at 0 with no length, so it is skipped along with words not
            // in the text.
            if (word.isEmpty() || start < 0) continue
            styled.setSpan(ForegroundColorSpan(color), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return styled
    }
}
