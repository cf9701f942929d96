/*
 * Rate-limits an action: tryAcquire succeeds when the timer never started or more than intervalMs
 * has passed, restarting it and returning the elapsed time; otherwise it returns -1.
 */
package app.navigation

import android.os.SystemClock

class BackoffTimer {
    var startTime: Long = 0L
    var pausedAt: Long = 0L

    fun tryAcquire(intervalMs: Long): Long {
        val elapsed = getElapsedTime()
        // For example, with interval 1000 and a start 1500 ms ago, the timer restarts and returns
        // 1500. The first call gets -1, coerced to 0.
        if (elapsed == -1L || elapsed > intervalMs) {
            restart()
            // Вернем оригинальную цифру отсчета
            return elapsed.coerceAtLeast(0)
        }

        return -1L
    }

    fun getElapsedTime(): Long {
        // Не стартовали еще.
        if (this.startTime == 0L)
            return -1L
        val stopTime = if (this.pausedAt <= 0) {
            SystemClock.elapsedRealtime()
        } else {
            this.pausedAt
        }
        val elapsedTime = Math.abs(this.startTime - stopTime)
        return elapsedTime
    }

    fun restart(): Long {
        startTime = SystemClock.elapsedRealtime()
        pausedAt = 0L

        return startTime
    }
}
