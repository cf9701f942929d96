/*
 * Holds the CacheTask list and the shared state that DeleteRunner works with: a running gate, a
 * busy flag and a LiveData2 queue that receives Criteria. Settings are copied from a Builder when
 * the object is built. enqueueCancelled and enqueueCompleted stamp a priority code on a criteria
 * and publish it. A single MediaItem is deleted through the document provider when it has a source
 * uri, otherwise through FileUtils2, and callers outside the class reach this through the
 * companion's tryDelete.
 */
package app.junk.scan

import android.provider.DocumentsContract
import android.util.Log
import app.cache.action.CacheTask
import app.cache.util.FileUtils2
import app.data.EventBroadcaster
import app.di.AppComponentHolder
import app.model2.Criteria
import app.model2.MediaItem
import app.util.text.TextDecoder
import core.live.LiveData2
import core.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class DocumentDeleter (builder: Builder) {
    val queue: LiveData2<Criteria> = LiveData2()
    // from builder
    val items: List<CacheTask>? = builder.items
    /**
     * A limit never set on the builder becomes 0.
     */
    val limit: Int = builder.limit ?: 0
    val callback: ResultCallback? = builder.callback

    // tasks are only started while this is true
    val running = AtomicBoolean(true)
    // true while the tasks are being run
    val busy = AtomicBoolean(false)

    // marks the criteria as cancelled and queues it
    fun enqueueCancelled(criteria: Criteria) {
        // 101 is the cancelled code, against 103 in enqueueCompleted, and it is written onto the
        // caller's object before publishing.
        criteria.priority = 101
        this.queue.set(criteria)
        Log.d(StringDecoder.decode(byteArrayOf(), 244), TextDecoder.decode(byteArrayOf(), 160))
    }

    // marks the criteria as completed and queues it
    fun enqueueCompleted(criteria: Criteria) {
        criteria.priority = 103
        this.queue.set(criteria)
        Log.d(TextDecoder.decode(byteArrayOf(), 184), TextDecoder.decode(byteArrayOf(), 36))

        EventBroadcaster.reportError(TextDecoder.decode(byteArrayOf(), 188))

    }


    /**
     * The constructor reads these fields once, so changing the builder afterwards does not affect
     * a deleter already built.
     */
    class Builder {
        @JvmField
        var items:List<CacheTask>? = null
        var limit:Int? = null
        var callback: ResultCallback? = null
        fun setLimit(limit: Int): Builder {
            this.limit = limit
            return this
        }

        fun setItems(items: List<CacheTask>): Builder {
            this.items = items
            return this
        }


    }

    // deletes through the document provider when the item has a uri, else through FileUtils2
    private fun delete(file: MediaItem): Boolean {
        val uri = file.source
            if (uri!=null)  {
                // Any exception from the provider call becomes false, so failure reaches callers
                // only through the return value.
                return try {
                    // The application context comes from the shared component holder, so this
                    // needs no context from the caller.
                    val cc = AppComponentHolder.baseAppComponent
                    val context = cc.context
                    DocumentsContract.deleteDocument(context.contentResolver,uri)
                    true
                } catch (e: Exception) {
                    false
                }
            }
        else
           return FileUtils2.delete(file.label)
    }



    interface ResultCallback {
        // status callback
        fun onProgress(data: Long, items: MutableList<MediaItem>)
    }

    companion object {
        const val MODE_NONE: Int = 0

        /**
         * Lets code outside the class call the private delete, given a deleter instance.
         */
        fun tryDelete(deleter: DocumentDeleter, item: MediaItem): Boolean = deleter.delete(item)
    }

}
