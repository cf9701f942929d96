/*
 * Fills the clean-list header from each emitted Stats value: a total label built from the end
 * size, a summary label built from the start size, and an action label whose text, opacity and
 * clickability depend on whether start is zero.
 */
package app.clean.action

import androidx.lifecycle.Observer
import app.lottie.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import app.model3.Stats
import app.util.format.SizeFormatter as FileUtils
import app.util.StringDecoder
import com.vellafen.module.tx.TxCleanFragment

class AwardRangeSource(private val fragment: TxCleanFragment) : Observer<Any> {
    override fun onChanged(obj: Any) {
        // Any emitted value that is not a Stats throws a ClassCastException here.
        val stats = obj as Stats

        val container = fragment.listContainer

        container.binding.also {
            // The total label is a slash followed by the formatted size and unit of stats.end.
            it.totalText.text = ("/" + FileUtils.formatSize(stats.end) + FileUtils.formatUnit(stats.end))
            it.summaryText.text = StringBuilderDecoder.SpanStyler.StringBuilderHelper.newTextBuilder(byteArrayOf(), 187, it.summaryText)
                .append(StringDecoder.decodeBytes(byteArrayOf(), 14))
                .append(FileUtils.formatSize(stats.start))
                .append(FileUtils.formatUnit(stats.start))
                .toString()

            // With nothing at start, the action label gets fixed text at half opacity and stops
            // taking clicks.
            if (stats.start == 0L) {
                it.actionText.text = StringDecoder.decodeBytes(byteArrayOf(), 57)
                it.actionText.alpha = 0.5f
                it.actionText.isClickable = false
            } else {
                // Otherwise the label carries the start size and unit and closes with a
                // parenthesis, and the next lines restore full opacity and clickability.
                it.actionText.text = StringBuilderDecoder.SpanStyler.StringBuilderHelper.createTextBuilder(byteArrayOf(), 221, it.actionText)
                    .append(Base64Decoder.decodeBase64(byteArrayOf(), 122))
                    .append(FileUtils.formatSize(stats.start))
                    .append(FileUtils.formatUnit(stats.start))
                    .append(')')
                    .toString()

                it.actionText.alpha = 1f
                it.actionText.isClickable = true

            }
        }

    }


}
