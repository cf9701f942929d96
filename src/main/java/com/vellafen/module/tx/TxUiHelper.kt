package com.vellafen.module.tx

import android.text.SpannableStringBuilder
import app.model3.ConfigParams
import app.util.format.SizeFormatter

object TxUiHelper {
    /** How much junk is left: below 1000 KB perfect, below 50 MB healthy, else a warning. */
    enum class GRADE { Perfect, Health, Warn }

    fun getCleanState(size: Long): GRADE = when {
        size < 1024 * 1000 -> GRADE.Perfect
        size < 50 * 1024 * 1024 -> GRADE.Health
        else -> GRADE.Warn
    }

    /** Animation folder, animation and title of the page for a clean type; their names are not shipped here. */
    fun getAnimConfig(type: Int): ConfigParams = ConfigParams()

    fun formatCleanedText(cleaned: Long, left: Long): CharSequence =
        SizeFormatter.formatSize(cleaned) + SizeFormatter.formatUnit(cleaned) + " / " +
            SizeFormatter.formatSize(left) + SizeFormatter.formatUnit(left)

    fun appendSizeSummary(builder: SpannableStringBuilder, size: Long) {
        builder.append(SizeFormatter.formatSize(size)).append(SizeFormatter.formatUnit(size))
    }
}
