package com.toolkit.base.util.text.format

/** A byte count (per second) split into its number and its unit, as the speed test shows it. */
object SizeFormatter {

    fun formatSize(bytes: Long): String = com.base.core.common.util.format.SizeFormatter.instance.formatSize(bytes)

    fun formatSpeed(bytes: Long): String = com.base.core.common.util.format.SizeFormatter.instance.formatUnit(bytes)
}
