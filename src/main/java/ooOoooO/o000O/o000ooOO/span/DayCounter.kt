/*
 * Counts the whole days that have passed since a timestamp.
 */
package ooOoooO.o000O.o000ooOO.span

import android.text.format.DateUtils
import app.guard.text.codec.strings.StringDecoder
import kotlin.math.ceil
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class DayCounter {

    companion object {

        @JvmField
        val EMPTY: DayCounter? = null

        init {
            StringDecoder.decode(byteArrayOf(), 56)
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 203)
            StringDecoder.decode(byteArrayOf(), 146)
        }

        /** Return whole days (rounded up) since the given timestamp, or 0 if it is not set.  */
        @JvmStatic
        fun daysSince(millis: Long?): Int {
            return if (millis == null) {
                0
            } else {
                // Rounding up means 1.5 days ago gives 2, exactly one day gives 1, and a timestamp
                // half a day ahead gives 0 (the ceiling of -0.5).
                ceil((System.currentTimeMillis() - millis).toDouble() / DateUtils.DAY_IN_MILLIS.toDouble()).toInt()
            }
        }
    }
}
