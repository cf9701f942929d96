package app.util.format

/** A size split into its value and its unit, as the cleaner pages show it. */
object SizeFormatter {
    fun formatSize(size: Long): String = com.base.core.common.util.format.SizeFormatter.instance.formatSize(size)

    fun formatUnit(size: Long): String = com.base.core.common.util.format.SizeFormatter.instance.formatUnit(size)
}
