/*
 * Builds a SpannableString of the text with the first occurrence of each non-null keyword coloured
 * in one foreground colour; null keywords and keywords that don't appear are skipped.
 */
package app.ui.text.span.style

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanStyler {
    @JvmStatic
    fun highlight(text: String, keywords: Array<String?>, color: Int): SpannableString {
        val spannableString = SpannableString(text)
        for (keyword in keywords) {
            if (keyword == null) continue
            // Only the first match is coloured: in "20 of 20" the keyword "20" colours indices 0
            // and 1, not the later one. Overlapping keywords each get their own span.
            val startIndex = text.indexOf(keyword)
            if (startIndex < 0) {
                continue
            }
            // End is exclusive, so start 6 with a three-letter keyword covers indices 6 to 8.
            spannableString.setSpan(
                ForegroundColorSpan(color), startIndex, startIndex + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
