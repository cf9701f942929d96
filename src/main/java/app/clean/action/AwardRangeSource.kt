package app.clean.action

import androidx.lifecycle.Observer
import app.lottie.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import app.model3.Stats
import app.util.FileUtils
import app.util.StringDecoder
import com.vellafen.module.tx.TxCleanFragment

class AwardRangeSource(private val fragment: TxCleanFragment) : Observer<Any> {
    override fun onChanged(obj: Any) {
        val stats = obj as Stats

        val container = TxCleanFragment.getListContainer(fragment)

        container.binding.also {
            it.totalText.text = ("/" + FileUtils.formatSizeValue(stats.end) + FileUtils.formatSizeUnit(stats.end))
            it.summaryText.text = StringBuilderDecoder.SpanStyler.StringBuilderHelper.newTextBuilder(byteArrayOf(), 187, it.summaryText)
                .append(StringDecoder.decodeBytes(byteArrayOf(), 14))
                .append(FileUtils.formatSizeValue(stats.start))
                .append(FileUtils.formatSizeUnit(stats.start))
                .toString()

            if (stats.start == 0L) {
                it.actionButton.text = StringDecoder.decodeBytes(byteArrayOf(), 57)
                it.actionButton.alpha = 0.5f
                it.actionButton.isClickable = false
            } else {
                it.actionButton.text = StringBuilderDecoder.SpanStyler.StringBuilderHelper.createTextBuilder(byteArrayOf(), 221, it.actionButton)
                    .append(Base64Decoder.decodeBase64(byteArrayOf(), 122))
                    .append(FileUtils.formatSizeValue(stats.start))
                    .append(FileUtils.formatSizeUnit(stats.start))
                    .append(')')
                    .toString()

                it.actionButton.alpha = 1f
                it.actionButton.isClickable = true

            }
        }

    }


}
