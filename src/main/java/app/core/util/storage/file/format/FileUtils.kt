package app.core.util.storage.file.format

import com.base.core.common.util.format.SizeFormatter

/** A file size split into its number and its unit. */
object FileUtils {
    fun formatSize(size: Long): String = SizeFormatter.instance.formatSize(size)

    fun formatSizeShort(size: Long): String = SizeFormatter.instance.formatUnit(size)
}
