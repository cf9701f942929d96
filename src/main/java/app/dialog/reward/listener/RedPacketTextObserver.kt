/*
 * Shows animation state changes in the red packet dialog's amount text. Only idle states are
 * rendered: the label plus a unit suffix becomes the text, and the label part is enlarged and
 * tinted when a color is set.
 */
package app.dialog.reward.listener

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.lib.common.core.databinding.DialogRedPacketBinding
import app.lottery.animation.AnimationState
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * Des:获得红包观察到文字变化后将其绑定到界面
 */
class RedPacketTextObserver<T>(val owner: RedPacketObserver) : Observer<T> {

    override fun onChanged(value: T){
        // The unchecked cast throws ClassCastException if the LiveData delivers anything other
        // than an AnimationState.
        val state = value as AnimationState
        if (state.isIdle) {
            val dialog = owner.dialog
            val binding = dialog.binding as DialogRedPacketBinding
            val redPacketButton = binding.amountText
            // A null label is rendered as the text "null元", and no spans are added.
            val text = "${state.label}元"
            // If the decoded color text is empty, color stays 0 and all styling is skipped. A
            // malformed non-empty value makes parseColor throw.
            val color = ooOoooO_2.o0oOo0O0(byteArrayOf(), 77).let { if (it.isEmpty()) 0 else Color.parseColor(it) }

            val spannableText = text.handlePackageName(state, color)
            redPacketButton.text = spannableText
        }
    }

    /**
     * Styles the first occurrence of the label with a 53dp size span and a color span. If the
     * label is null or the color is 0, the text is returned plain. For example, label "8.8" gives
     * "8.8元", and characters 0 to 3 are styled.
     */
    private fun String.handlePackageName(
        state: AnimationState,
        color: Int
    ): SpannableString {
        val text = this
        val stringBuilder = SpannableString(text)
        state.label?.let {
            if (color != 0) {
                val indexOfPackageName = text.indexOf(it)
                if (indexOfPackageName >= 0) {
                    stringBuilder.setSpan(
                        AbsoluteSizeSpan(53, true),
                        indexOfPackageName,
                        indexOfPackageName + it.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    stringBuilder.setSpan(
                        ForegroundColorSpan(color),
                        indexOfPackageName,
                        indexOfPackageName + it.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return stringBuilder
    }

}
