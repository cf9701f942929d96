package app.console.state

import app.lottie.codec.Base64Decoder
import app.lottie.text.BuilderStrings
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

/**
 * Builds a label from the delay (or a placeholder when it is -1) and a status
 * that depends on whether the delay has passed since the given time.
 */
internal class DelayLabelMapper(private val count: Long, private val label: String) : Function<Long, String> {
    override fun apply(t: Long): String {
        val count = this.count

        var status = Base64Decoder.decode(byteArrayOf(), 55)
        if (count > 0) {
            val currentTime = System.currentTimeMillis()
            if (abs(currentTime - t) / 1000 < count) {
                status = Base64Decoder.decode(byteArrayOf(), 63)
            }
        }
        val countText = if (count != -1L) count.toString() else Base64Decoder.decode(byteArrayOf(), 146)
        val builder = StringBuilder()
        builder.append(label)
        BuilderStrings.appendDecoded(byteArrayOf(), 142, builder, countText)
        return BuilderStrings.appendDecodedAndBuild(byteArrayOf(), 150, builder, status)
    }
}
