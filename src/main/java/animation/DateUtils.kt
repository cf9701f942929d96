/*
 * Formats dates with a caller-given pattern in the default locale, and checks whether a
 * millisecond timestamp falls on a different calendar day from now.
 */
package animation

import app.codec.text.core.impl.TextDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    init {
        TextDecoder.decode(byteArrayOf(), 163)
        TextDecoder.decode(byteArrayOf(), 94)
        TextDecoder.decode(byteArrayOf(), 131)
        TextDecoder.decode(byteArrayOf(), 254)
        TextDecoder.decode(byteArrayOf(), 30)
    }

    fun formatDate(date: Date, format: String): String {
        // A new formatter is built per call, so no instance is shared between threads.
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * 判断给定时间与当前时间是否不在同一天
     */
    fun isDifferentDay(dateTimestamp: Long?): Boolean {
        // Null is treated as the same day.
        if (dateTimestamp == null) {
            return false
        }
        val calendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()

        calendar.timeInMillis = dateTimestamp
        // Year is compared too, so equal day-of-year in different years still counts as different.
        return calendar.get(Calendar.DAY_OF_YEAR) != currentCalendar.get(Calendar.DAY_OF_YEAR) ||
            calendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)
    }
}
