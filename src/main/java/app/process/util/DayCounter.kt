/*
 * Counts calendar days between a given millisecond timestamp and the current time. The single
 * method orders the two instants, converts each to a calendar date, and then either subtracts
 * day-of-year values within one year or adds up the days of each year spanned.
 */
package app.process.util

import app.codec.StringDecoder
import app.lottie.codec.Base64Decoder
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DayCounter {

    init {
        Base64Decoder.decodeBase64(byteArrayOf(), 6)
        StringDecoder.decodeBytes(byteArrayOf(), 52)
        Base64Decoder.decodeBase64(byteArrayOf(), 116)
        StringDecoder.decodeBytes(byteArrayOf(), 186)
        StringDecoder.decodeBytes(byteArrayOf(), 78)
        StringDecoder.decodeBytes(byteArrayOf(), 184)
    }

    /**
     * 计算给定时间戳与当前时间之间相隔的天数
     * @param l 时间戳
     * @return 相隔天数
     */
    fun countDaysBetween(l: Long): Int {
        var stamp1 = l
        var stamp2 = Date().time

        // 确保 stamp1 <= stamp2
        if (stamp1 >= stamp2) {
            val temp = stamp1
            stamp1 = stamp2
            stamp2 = temp
        }

        // Calendar.getInstance uses the default time zone, so the count follows local date
        // boundaries rather than elapsed 24-hour spans. For example, 23:59 to 00:01 the next day
        // counts as 1.
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = stamp1
        cal2.timeInMillis = stamp2

        val year1 = cal1.get(Calendar.YEAR)
        val year2 = cal2.get(Calendar.YEAR)

        if (year2 > year1) {
            val dayOfYear1 = cal1.get(Calendar.DAY_OF_YEAR)
            val dayOfYear2 = cal2.get(Calendar.DAY_OF_YEAR)
            var totalDays = 0
            // The first year adds its remaining days and the last year adds its day-of-year.
            // Example: day 360 of 2023 to day 5 of 2024 gives (365 - 360) + 5 = 10.
            for (i in year1..year2) {
                totalDays += when (i) {
                    year1 -> {
                        if (GregorianCalendar().isLeapYear(year1)) {
                            366 - dayOfYear1
                        } else {
                            365 - dayOfYear1
                        }
                    }
                    year2 -> dayOfYear2
                    else -> {
                        // Full years between the endpoints contribute 366 or 365 depending on the
                        // Gregorian leap rule.
                        if (GregorianCalendar().isLeapYear(i)) {
                            366
                        } else {
                            365
                        }
                    }
                }
            }
            return totalDays
        } else if (year2 == year1) {
            val dayOfYear1 = cal1.get(Calendar.DAY_OF_YEAR)
            val dayOfYear2 = cal2.get(Calendar.DAY_OF_YEAR)
            // Within one year the answer is a plain day-of-year difference. For example, day 40
            // minus day 10 gives 30.
            return dayOfYear2 - dayOfYear1
        }
        return 0
    }
}
