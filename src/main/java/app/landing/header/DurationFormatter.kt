/*
 * Formats an elapsed duration as short text by dividing it by unitMillis and then by 60, 60 and
 * 24. It uses the first level whose quotient falls below one, and decoded text supplies each
 * suffix.
 */
package app.landing.header

import androidx.lifecycle.MutableLiveData
import app.ui.base.mvvm.BaseViewModel
import app.util.strings.codec.core.StringHelper
import app.util.text.codec.core.TextDecoder
import support.strings.StringDecoder

class DurationFormatter : BaseViewModel() {

    var unitMillis = 0L
    val minSize = 2L * 1024 * 1024
    val midSize = minSize * 150
    val maxSize = minSize * 400

    val sizeLiveData = MutableLiveData<Long>()

    // Splits the elapsed time into units, then steps of 60, 60 and 24.
    fun formatElapsed(elapsedTime: Long): String {
        // A unitMillis of zero or less returns the fallback text at once, so the divisions below
        // never divide by zero.
        return if (unitMillis <= 0L) TextDecoder.decode(byteArrayOf(), 253) else when {
            elapsedTime / unitMillis < 1 -> StringDecoder.decode(byteArrayOf(), 204)
            elapsedTime / unitMillis / 60 < 1 -> StringHelper.appendDecoded(
                byteArrayOf(), 186, StringBuilder().append(elapsedTime / unitMillis)
            )
            // Integer division truncates. With unitMillis 1000 and elapsedTime 90000 there are 90
            // units, and 90/60 is 1, so the branch above is skipped. Then 90/60/60 is 0, so this
            // branch appends 1.
            elapsedTime / unitMillis / 60 / 60 < 1 -> StringHelper.appendDecodedText(
                byteArrayOf(), 199, StringBuilder().append(elapsedTime / unitMillis / 60)
            )
            elapsedTime / unitMillis / 60 / 60 / 24 < 1 -> StringHelper.appendDecoded(
                byteArrayOf(), 12, StringBuilder().append(elapsedTime / unitMillis / 60 / 60)
            )
            else -> "${elapsedTime / unitMillis / 60 / 60 / 24}"
        }
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            TextDecoder.decode(byteArrayOf(), 207)
        }
    }
}
