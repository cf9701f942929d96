/*
 * Builds SpannableStrings that restyle keywords inside a text with an absolute size or a Typeface
 * style. Each keyword is marked only at its first occurrence. Both builders also pass each keyword
 * range to applyStyleSpan with bold set to false.
 */
package app.ui.common2

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

object SpanUtils {

    fun setTextSizeForKeywords(text: String, keywords: Array<String?>, size: Int): SpannableString {
        val spannableString = SpannableString(text)
        // A size of zero or less returns the text with no spans.
        if (size <= 0) {
            // make sure size > 0
            return spannableString
        }

        for (keyword in keywords) {
            if (keyword == null) continue
            // indexOf finds only the first match, so in "a b a" with keyword "a" only range 0..1
            // is changed. Null and absent keywords are skipped.
            val startIndex = text.indexOf(keyword)
            if (startIndex < 0) {
                continue
            }
            val endIndex = startIndex + keyword.length
            // The true flag reads size in dp, so 16 becomes 16 dp scaled by screen density.
            val localSize = AbsoluteSizeSpan(size, true)
            spannableString.setSpan(localSize, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            applyStyleSpan(spannableString, false, startIndex, startIndex + keyword.length)
        }

        return spannableString
    }

    fun setStyleForKeywords(text: String, keywords: Array<String?>, style: Int): SpannableString {
        val spannableString = SpannableString(text)
        if (style == Typeface.NORMAL) {
            // make sure style != 0
            return spannableString
        }

        for (keyword in keywords) {
            if (keyword == null) continue
            val startIndex = text.indexOf(keyword)
            if (startIndex < 0) {
                continue
            }
            // The style value goes straight into StyleSpan, so BOLD, ITALIC or BOLD_ITALIC apply
            // as given. Overlapping keywords each get their own span.
            spannableString.setSpan(
                StyleSpan(style), startIndex, startIndex + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            applyStyleSpan(spannableString, false, startIndex, startIndex + keyword.length)
        }

        return spannableString
    }

    fun applyStyleSpan(spannableString: SpannableString, bold: Boolean, start: Int, end: Int) {
        // Bold is added only when requested, over the same start..end range with exclusive ends,
        // so text inserted at either edge is not bolded.
        if (bold) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
