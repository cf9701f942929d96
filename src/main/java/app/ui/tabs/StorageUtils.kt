/*
 * Reports how full external storage is as a percentage string, and wraps text in a single
 * foreground colour span.
 */
package app.ui.tabs

import android.os.Environment
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import java.math.BigDecimal
import java.math.RoundingMode

object StorageUtils {
    fun getStorageUsagePercent(): String {
        val path = Environment.getExternalStorageDirectory()
            .path

        val stat = StatFs(path)

        val total = stat.blockCount
        val available = stat.availableBlocks

        val blockSize = stat.blockSize.toDouble()

        val percent =
            BigDecimal(
                (
                    1 -
                        (available * blockSize) /
                            (total * blockSize)
                    ) * 100
            )
                .setScale(
                    2,
                    RoundingMode.DOWN
                )
                .toDouble()

        return "$percent%"
    }

    fun createColoredText(
        text: String,
        color: Int
    ): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(text)
        // EXCLUSIVE_INCLUSIVE makes text appended at the end later pick up the colour too.
        stringBuilder.setSpan(
            ForegroundColorSpan(color),
            0,
            stringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return stringBuilder
    }
}
