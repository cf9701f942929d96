/*
 * Copies the given text into a SpannableStringBuilder and attaches a PolicyClickSpan to each of
 * two anchor strings. The first anchor is wired to PolicyLinkAction.REPORT and the second to
 * ALTERNATE_REPORT.
 */
package app.welcome

import android.text.Spannable
import android.text.SpannableStringBuilder

import lib.data.ObservableValue
import lib.text.TextDecoder

import app.lottie.codec.Base64Decoder
import ObserverAdapter.ClickableDialog

/**
 * 为文本中的两处链接片段添加点击样式
 */
class PolicyTextBuilder() : ClickableDialog() {

    val textEvents = ObservableValue<CharSequence>()

    val clickEvents = ObservableValue<CharSequence>()

    fun buildSpannable(text: CharSequence): SpannableStringBuilder {
        val content = SpannableStringBuilder(text)
        addLinkSpan(
            content, Base64Decoder.decodeBase64(byteArrayOf(), 148), PolicyLinkAction.REPORT
        )
        addLinkSpan(
            content, TextDecoder.decodeBytes(byteArrayOf(), 74), PolicyLinkAction.ALTERNATE_REPORT
        )
        return content
    }

    fun addLinkSpan(
        content: SpannableStringBuilder,
        anchor: String,
        action: () -> Unit
    ) {
        // Only the first occurrence of the anchor gets a span. For example, a 4-character anchor
        // found at index 10 covers 10 until 14.
        val start = content.indexOf(anchor)
        // If the anchor is absent, no span is added and the text keeps that part unlinked.
        if (start == -1) return
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the link.
        content.setSpan(
            PolicyClickSpan(action), start, start + anchor.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
