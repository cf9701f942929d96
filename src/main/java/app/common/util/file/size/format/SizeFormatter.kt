package app.common.util.file.size.format

/** A size split into its value and its unit, as the cleaner cards show it. */
object SizeFormatter {
    fun sizeValue(size: Long): String = com.base.core.common.util.format.SizeFormatter.instance.formatSize(size)

    fun sizeUnit(size: Long): String = com.base.core.common.util.format.SizeFormatter.instance.formatUnit(size)
}
