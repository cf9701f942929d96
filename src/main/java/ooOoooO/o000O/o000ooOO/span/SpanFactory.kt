/*
 * Builds text tinted in one color across its whole length.
 */
package ooOoooO.o000O.o000ooOO.span

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class SpanFactory {

    fun createColoredText(text: String, color: Int): SpannableStringBuilder {
        return SpannableStringBuilder().run {
            append(text)
            // EXCLUSIVE_INCLUSIVE lets text appended later at the end take the color too; run
            // returns this, because setSpan returns nothing.
            setSpan(
                    ForegroundColorSpan(color), 0, length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            this
        }
    }
}
