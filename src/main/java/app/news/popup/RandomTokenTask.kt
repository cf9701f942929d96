/*
 * Builds a message around a random token, highlights that token, and adds the styled text to the
 * provider's sink.
 */
package app.news.popup

import android.graphics.Color
import app.text.builder.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import app.widget.span.TextStyler

suspend fun randomTokenTask(provider: PopupActionProvider): Boolean {
    // The token is a whole number from 1 to 10 inclusive, as text.
    val token = (1..10).random().toString()
    val builder = StringBuilder()
    StringBuilderHelper.appendDecoded(byteArrayOf(), 18, builder, token)
    val base = StringBuilderHelper.finishDecoded(byteArrayOf(), 165, builder)
    val styled = TextStyler.style(
        base,
        arrayOf(token),
        Base64Decoder.decodeBase64(byteArrayOf(), 4).takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
    )
    val sink = provider.getSink()
    sink.add(styled)
    return true
}
