package app.common.util.format.file.size

/** A size split into its value and its unit, as the cleaner cards show it. */
object SizeFormatter {
    fun formatNumber(size: Long): String = com.base.core.common.util.format.SizeFormatter.instance.formatSize(size)

    fun formatUnit(size: Long): String = com.base.core.common.util.format.SizeFormatter.instance.formatUnit(size)
}
