/*
 * Shows a dialog-styled screen whose text view holds a decoded message, with one decoded substring
 * enlarged, colored and bolded. Tapping the root layout closes the screen. onCreate decodes the
 * message, the substring and a color string, then passes all three to spannableCHongWord, which
 * builds the styled text.
 */
package app.androiddata

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import android.widget.TextView
import codec.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import core.res.main.R
import app.lottie.codec.Base64Decoder

@Route(path = "/rp/androidData")
open class AndroidDataActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(R.drawable.shape_android_data_activity))
        setContentView(R.layout.dialog_android_data_activity)
        findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener {
            finish()
        }
        val desc = findViewById<TextView>(R.id.desc)
        val word = StringDecoder.decode(byteArrayOf(), 23)
        val highlightTag = Base64Decoder.decode(byteArrayOf(), 153)
        // An empty color string maps to 0, which spannableCHongWord treats as no highlight. A
        // non-empty string that Color.parseColor cannot read throws IllegalArgumentException.
        val hintCol = Base64Decoder.decode(byteArrayOf(), 195).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        desc.text = spannableCHongWord(word, highlightTag, hintCol)
    }

    /**
     * Only the first occurrence of word gets spans. If color is 0 or word is not found, content
     * comes back unstyled. Example: content "abcXYZ" and word "XYZ" give start 3 and end 6, so
     * indices 3 to 5 are styled.
     */
    private fun spannableCHongWord(content: String, word: String, color: Int): SpannableString {
        val ssb = SpannableString(content)
        if (color != 0) {
            val start = content.indexOf(word)
            if (start >= 0) {
                val end = start + word.length
                // The true flag makes 22 a size in dp, not pixels.
                ssb.setSpan(AbsoluteSizeSpan(22, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(ForegroundColorSpan(color), start, start + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(StyleSpan(Typeface.BOLD), start, start + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return ssb
    }
}
