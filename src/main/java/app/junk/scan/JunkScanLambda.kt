/*
 * Runs one pass over the executor's items on the IO dispatcher and publishes a shared Criteria
 * through the executor's queue, at priority 100 when the pass starts and 102 when it ends. Each
 * item a task reports is added to one Section, and that Section's id totals the items' durations;
 * the executor is also told through enqueueCancelled after each handled task. The executor's busy
 * flag blocks a second pass from starting while one is running.
 */
package app.junk.scan

import android.util.Log
import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder
import app.model2.Criteria
import app.model2.Section
import app.util.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class JunkScanLambda(
    private val executor: DocumentDeleter,
) {
    suspend fun scan() {
        withContext(Dispatchers.IO) {
            val result = Criteria().apply { priority = 100 }
            executor.queue.set(result)
            Log.d(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 99))
            EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 129))
            val section = Section(id = 0L, items = mutableListOf())
            result.section = section
            val itemsList = executor.items
            // With no items, the empty result is handed over as completed and the end-of-pass step
            // at priority 102 is not reached.
            if (itemsList.isNullOrEmpty()) {
                Log.d(ByteStringDecoder.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 251))
                executor.enqueueCompleted(result)
                return@withContext
            }
            // A pass already in progress makes this call hand over its empty result as completed
            // and leave busy untouched.
            if (executor.busy.get()) {
                executor.enqueueCompleted(result)
                Log.d(StringDecoder.decode(byteArrayOf(), 123), ByteStringDecoder.decode(byteArrayOf(), 220))
                return@withContext
            }
            for (task in itemsList) {
                // Continue rather than break, so running is checked again for every remaining
                // task; busy is set only once some task actually starts.
                if (!executor.running.get()) continue
                executor.busy.set(true)
                val handled = task.execute {
                    (section.items as? MutableList)?.add(it)
                    // Section.id totals durations, so items lasting 30 and 45 leave it at 75.
                    section.id += it.duration
                    executor.enqueueCancelled(result)
                }
                if (handled) {
                    executor.enqueueCancelled(result)
                    delay(100)
                }
            }
            // busy is cleared only after the final priority-102 result is published.
            result.priority = 102
            executor.queue.set(result)
            Log.d(StringDecoder.decode(byteArrayOf(), 64), ByteStringDecoder.decode(byteArrayOf(), 189))
            EventBroadcaster.reportError(ByteStringDecoder.decode(byteArrayOf(), 19))
            executor.busy.set(false)
        }
    }
}
