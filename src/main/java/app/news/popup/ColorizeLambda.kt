package app.news.popup

import android.graphics.Color
import app.strings.builder.codec.basic.StringBuilderDecoder
import app.widget.text.span.style.helper.TextStyler
import codec.text.StringDecoder
import kotlinx.coroutines.CoroutineScope

/**
 * Runs with a coroutine scope it never uses and fills the host's text panel. It builds a sentence
 * around a random number from 1 to 10 and first shows decoded plain text. It then replaces that
 * with styled text in which the number is highlighted.
 */
class ColorizeLambda(private val host: AwardRangeSource) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The random number becomes the keyword, which is kept on its own so the styler can find
        // it again inside the longer built text.
        val keyword = StringBuilderDecoder.buildWithSuffix(byteArrayOf(), 45, StringBuilder().append((1..10).random()))
        val builder = StringBuilder()
        StringBuilderDecoder.appendWithText(byteArrayOf(), 243, builder, keyword)
        val plainText = StringBuilderDecoder.buildWithTail(byteArrayOf(), 171, builder)
        host.textPanel().setPlainText(StringDecoder.decode(byteArrayOf(), 239))
        // The random value inside the composed text is shown in the highlight colour
        host.textPanel().setStyledText(
            TextStyler.highlight(
                plainText,
                arrayOf(keyword),
                StringDecoder.decode(byteArrayOf(), 77).takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
            )
        )
    }
}
