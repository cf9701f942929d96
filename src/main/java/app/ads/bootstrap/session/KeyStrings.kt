package app.ads.bootstrap.session

import app.ads.pipeline.tasks.QuotaGate

/** The stored counters of the session's pending refreshes. */
class KeyStrings : QuotaGate.AbstractCounter() {
    override fun baseKey(): String = "session_refresh"

    override fun sizeKey(): String = "session_refresh_size"

    override fun countKey(): String = "session_refresh_count"

    override fun timestampKey(): String = "session_refresh_time"

    suspend fun writeTimestampFlow(value: Long): Long = writeTimestamp(value)
}
