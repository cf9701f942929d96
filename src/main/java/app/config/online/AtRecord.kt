package app.config.online

import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** The "at" record the server gives: the time it was made, how long it holds, and whether ctr reports are on. */
class AtRecord {

    var time: Long = 0L

    var expireSeconds: Long = 0L

    var reportCtr: Int = 0

    fun isValid(): Boolean = time > 0L

    fun isFresh(): Boolean = abs(System.currentTimeMillis() - time) < TimeUnit.SECONDS.toMillis(expireSeconds)

    fun checkReportCtr(): Boolean = reportCtr == 1
}
