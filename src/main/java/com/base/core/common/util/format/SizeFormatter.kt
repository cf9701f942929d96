/*
 * Splits a byte count into a one-decimal number and a base-1024 unit for display.
 */
package com.base.core.common.util.format

import java.util.Locale

/**
 * 文件大小拆成数值与单位两部分显示（1024 进制，保留一位小数）
 */
class SizeFormatter private constructor() {

    fun formatSize(size: Long): String = String.format(Locale.US, "%.1f", split(size).first)

    fun formatUnit(size: Long): String = UNITS[split(size).second]

    private fun split(size: Long): Pair<Double, Int> {
        var value = size.toDouble()
        var unit = 0
        // For example, 1536 divides once to 1.5 with unit 1, shown as 1.5 KB; the loop stops at
        // TB, so 2048 TB shows as 2048.0 TB.
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return value to unit
    }

    companion object {
        private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

        val instance: SizeFormatter by lazy { SizeFormatter() }
    }
}
