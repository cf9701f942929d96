/*
 * Gates a pipeline step on persisted quota state. checkQuota picks one of two strategies from the
 * key the QuotaSource resolves: checkElapsed requires a minimum time between passes, while
 * checkRange requires a minimum number of attempts and then spaces out passes by a success
 * counter. The Counter reads and writes its size, count and timestamp values through ApiProvider,
 * and a dryRun flag lets either strategy read them without writing. increasePageCount and
 * checkPageBudget share the counter's keyName as a page counter with a daily reset. awaitWindow
 * separately checks whether a TTL has passed since first launch.
 */
package app.ads.pipeline.tasks

import app.config.online.SessionManager
import app.data.AppProxy
import app.text.builder.StringBuilderDecoder
import app.text.decode.ByteStringDecoder
import app.common.core.base.storage.prefs.Entry
import app.common.core.base.storage.prefs.api.ApiProvider
import app.common.core.base.logging.config.ConfigValueFactory
import kotlinx.coroutines.launch
import async.scope.ScopeDispatchers
import reactive.coroutines.await
import codec.text.StringDecoder
import java.util.Calendar
import kotlin.math.abs

/**
 * Decides from configured limits and stored counters and timestamps whether
 * the next step may run.
 */
class QuotaGate(
    val source: QuotaSource,
    val counter: Counter,
    val logger: ConfigValueFactory.AdLogger,
) {
    /**
     * Supplies the configuration: a raw source name, the key derived from it, a page limit, a TTL
     * in seconds and a min/max pair.
     */
    interface QuotaSource {
        fun sourceName(): String
        fun resolvedKey(): String
        fun pageCount(): Int
        fun expirySeconds(): Long
        fun pageRange(): Pair<Int, Int>
    }

    /**
     * Persisted counters. The Int pair and the timestamp are read before writing, so callers can
     * act on the values from before the current call.
     */
    interface Counter {
        fun keyName(): String
        suspend fun readSize(): Int
        suspend fun bumpCount(value: Int): Int
        suspend fun readCount(): Int
        suspend fun writeCount(value: Int): Int
        suspend fun readTimestamp(): Long
        suspend fun writeTimestamp(value: Long): Long
    }

    abstract class BaseQuotaSource : QuotaSource {
        val state = KeyValueState()
        override fun pageRange(): Pair<Int, Int> {
            // Needs at least two parts; fewer parts, or an empty name, give 0 to 0.
            val range = sourceName().takeIf { it.isNotEmpty() }
                ?.split(*charArrayOf())

            return when {
                range == null || range.size < 2 -> 0 to 0
                else -> {
                    // A non-numeric part becomes 0, so a bad max turns off the spacing check in
                    // checkRange.
                    val start = range[0].toIntOrNull() ?: 0
                    val end = range[1].toIntOrNull() ?: 0
                    start to end
                }
            }
        }

        override fun resolvedKey(): String {
            val raw = sourceName()
            // Cache hit: the name is unchanged since the last successful resolution, so the stored
            // key is reused.
            if (state.path == raw) return state.key
            val fallback = ByteStringDecoder.decode(ByteArray(0), 106)
            // A name containing '#' takes precedence over the numeric test below.
            if (raw.contains('#')) {
                val key = StringDecoder.decodeBytes(ByteArray(0), 48)
                state.path = raw
                state.key = key
                return key
            }

            val epoch = raw.toLongOrNull()
            // Zero, negative or non-numeric names fall through to the fallback, which is not
            // cached and is recomputed on every call.
            if (epoch != null && epoch > 0) {
                val key = StringDecoder.decodeBytes(ByteArray(0), 132)
                state.path = raw
                state.key = key
                return key
            }

            return fallback
        }

        /**
         * Uses 60 seconds whenever the session, its settings or the TTL value is null.
         */
        override fun expirySeconds(): Long =
            SessionManager.getSessionOrEmpty()
                ?.settings()
                ?.ttlSeconds()
                ?: 60L

        /**
         * Cache for resolvedKey, holding the last raw name and the key it resolved to.
         */
        class KeyValueState {
            var path: String = ""
            var key: String = StringDecoder.decodeBytes(ByteArray(0), 191)
        }
    }

    abstract class AbstractCounter : Counter {
        override fun keyName(): String = baseKey()
        abstract fun baseKey(): String
        abstract fun sizeKey(): String
        abstract fun countKey(): String
        abstract fun timestampKey(): String

        /**
         * Each accessor returns 0 and skips storage when its key name is empty, so a subclass can
         * disable a value by returning an empty key.
         */
        override suspend fun readSize(): Int {
            val key = sizeKey()
            if (key.isEmpty()) return 0
            return ApiProvider.getCount(sizeKey(), 0)
        }

        /**
         * Despite its name, this overwrites the size value with the given number instead of adding
         * to it.
         */
        override suspend fun bumpCount(value: Int): Int {
            val key = sizeKey()
            if (key.isEmpty()) return 0
            ApiProvider.putCount(sizeKey(), value)
            return value
        }

        override suspend fun readCount(): Int {
            val key = countKey()
            if (key.isEmpty()) return 0
            return ApiProvider.getCount(countKey(), 0)
        }

        override suspend fun writeCount(value: Int): Int = bumpCountFlow(value)

        override suspend fun readTimestamp(): Long = readTimestampFlow()

        override suspend fun writeTimestamp(value: Long): Long = writeTimestampFlow(value)

        private suspend fun bumpCountFlow(value: Int): Int {
            val key = countKey()
            if (key.isEmpty()) return 0
            ApiProvider.store().setInt(countKey(), value).await()
            return value
        }

        private suspend fun writeTimestampFlow(value: Long): Long {
            val key = timestampKey()
            if (key.isEmpty()) return 0
            // A non-positive value means "now", so checkElapsed passes 0 to stamp the current
            // time.
            val timestamp = if (value > 0L) value else System.currentTimeMillis()
            return ApiProvider.store().setLong(timestampKey(), timestamp).await().let {
                timestamp
            }
        }

        private suspend fun readTimestampFlow(): Long {
            val key = timestampKey()
            if (key.isEmpty()) return 0
            return ApiProvider.store().getLong(timestampKey(), 0).await()
        }
    }

    /** Stores the page counter plus one; with [reset] the counter restarts from zero. */
    suspend fun increasePageCount(reset: Boolean) {
        val key = counter.keyName()
        // With reset the stored value is ignored, so the counter is written as exactly 1.
        val count = if (reset) 0 else ApiProvider.store().getInt(key, 0).await()
        ApiProvider.store().setInt(key, count + 1).await()
    }

    suspend fun checkQuota(dryRun: Boolean): Boolean {
        val key = source.resolvedKey()
        // The resolved key selects the strategy, and any key other than this one falls back to the
        // range check.
        return if (key == StringDecoder.decodeBytes(ByteArray(0), 64)) {
            checkElapsed(dryRun)
        } else {
            checkRange(dryRun)
        }
    }

    suspend fun checkPageBudget(): Boolean {
        val max = source.pageCount()
        // A non-positive limit or an empty key turns the budget check off.
        if (max <= 0) return true
        val key = counter.keyName()
        if (key.isNullOrEmpty()) return true
        val pageRecord = ApiProvider.store().at(key).put(Entry("")).await()
        val count = pageRecord.timestamp
        // A record with size 0 counts as zero pages recorded.
        val recorded = if (pageRecord.size == 0L) 0 else pageRecord.count
        if (recorded <= max) {
            logger.logInfo(
                decodeXor(ByteArray(0), 203) + " " + recorded +
                    StringDecoder.decodeBytes(ByteArray(0), 16) + max
            )
            return true
        }
        // A stored time below 1000 ms is treated as unset, and the step is allowed.
        if (count < 1000) return true
        val today = Calendar.getInstance()
        val recordedDay = Calendar.getInstance()
        today.timeInMillis = System.currentTimeMillis()
        recordedDay.timeInMillis = count

        // Only the day of year is compared. On a new day the reset is launched in the background
        // and true is returned before it finishes.
        return if (today.get(Calendar.DAY_OF_YEAR) != recordedDay.get(Calendar.DAY_OF_YEAR)) {
            ScopeDispatchers.scope.launch {
                ApiProvider.store().setInt(key, 0).await()
                logger.logInfo(decodeXor(ByteArray(0), 31))
            }
            true
        } else {
            logger.logInfo(
                decodeXor(ByteArray(0), 203) + " " + recorded +
                    ByteStringDecoder.decode(ByteArray(0), 188) + max
            )
            false
        }
    }

    suspend fun awaitWindow(): Boolean {
        val ttl = source.expirySeconds()
        if (ttl <= 0) {
            logger.logSkip(decodeXor(ByteArray(0), 33))
            return true
        }

        // Elapsed time is measured in whole seconds from first launch. For example, with a TTL of
        // 60 and a launch 45 s ago, 45 > 60 is false and the step waits. Any error in the stream
        // counts as ready.
        val result = AppProxy.firstLaunchTime().map { launchTime ->
            val start = launchTime
            val now = System.currentTimeMillis()
            val elapsed = abs(now - start) / 1000L
            (elapsed > ttl).also { ready ->
                if (!ready) {
                    logger.logSkip(ByteStringDecoder.decode(ByteArray(0), 242) + ttl + StringDecoder.decodeBytes(ByteArray(0), 47) + elapsed)
                }
            }
        }.onErrorReturnItem(true).await()
        return result
    }

    suspend fun checkRange(dryRun: Boolean): Boolean {
        val (min, max) = source.pageRange()

        // The attempt count is read before it is bumped, so the min check below uses the previous
        // value. For example, with min 3 a stored 2 fails, and the next call sees 3 and continues.
        val attempts = counter.readSize()
        if (!dryRun) counter.bumpCount(attempts + 1)
        val successful = counter.readCount()

        val summary = StringBuilder()
        summary.append(min)
        StringBuilderDecoder.appendJoined(byteArrayOf(28, 60), 48, summary, max)
        StringBuilderDecoder.appendLabeled(ByteArray(0), 254, summary, attempts)
        logger.logInfo(summary.append(StringDecoder.decodeBytes(ByteArray(0), 84)).append(successful).append(']').toString())

        if (attempts < min) {
            logger.log(decodeXor(ByteArray(0), 7) + " " + min + ":" + attempts)
            return false
        }

        // Past min, the success counter advances on every non-dry call, even when the spacing
        // check fails.
        if (!dryRun) counter.writeCount(successful + 1)
        // With max 2, only counts 0, 3, 6 and so on pass, which is one pass in every max+1 calls.
        if (max > 0 && successful % (max + 1) != 0) {
            logger.log(decodeXor(ByteArray(0), 44) + " " + max + ":" + successful)
            return false
        }

        return true
    }

    suspend fun checkElapsed(dryRun: Boolean): Boolean {
        // The source name is read as seconds, and a non-numeric name gives an interval of 0, so
        // the check always passes. For example, "30" gives 30000 ms.
        val interval = (source.sourceName().toLongOrNull() ?: 0L) * 1000L
        val attempts = counter.readSize()
        if (!dryRun) counter.bumpCount(attempts + 1)

        // A missing timestamp reads as 0, so the elapsed time is huge and the first call passes.
        val last = counter.readTimestamp()
        val elapsed = abs(System.currentTimeMillis() - last)

        if (elapsed >= interval) {
            val recorded = counter.readCount()
            if (!dryRun) counter.writeCount(recorded + 1)
            // Writing 0 makes writeTimestamp store the current time, which starts the next
            // interval.
            if (!dryRun) counter.writeTimestamp(0)

            val summary = StringBuilder()
            summary.append(decodeXor(ByteArray(0), 11))
            summary.append(StringDecoder.decodeBytes(ByteArray(0), 140))
            summary.append(elapsed)
            summary.append(StringDecoder.decodeBytes(ByteArray(0), 244))
            summary.append(interval)
            StringBuilderDecoder.appendLabeled(ByteArray(0), 162, summary, attempts)
            logger.logInfo(summary.append(StringDecoder.decodeBytes(ByteArray(0), 146)).append(recorded).append(']').toString())
            return true
        }

        logger.log(decodeXor(ByteArray(0), 173) + ByteStringDecoder.decode(ByteArray(0), 175) + elapsed + StringDecoder.decodeBytes(ByteArray(0), 107) + interval + "]")
        return false
    }
}

/** Decodes text stored as a chained-XOR byte array whose first byte is masked with [key]. */
private fun decodeXor(bytes: ByteArray, key: Int): String {
    // Runs from the end backwards so that each byte is XORed with its neighbour before that
    // neighbour is itself changed. For example, [a, b, c] becomes [a xor key, b xor a, c xor b].
    // The input array is modified in place.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
