/*
 * Removes gallery records one at a time. enqueue wraps each media item's header in a RemoveRequest
 * and queues it. processNext takes the head, records it in pending and hands it to runRemoval,
 * which runs a recycle job on a new SerialQueue. The job reports a RemoveStatus: the first status
 * completes the request through RemoveCallback, which reports to the caller and pulls the next
 * request, while the second stores a retry on the request that onActivityResult triggers later.
 * pending is the state shared between processNext and onActivityResult.
 */
package gallery.removal

import android.content.Context
import app.kits.core.support.log.Logs
import app.model2.ActionConsumer
import app.model2.MediaItem
import app.data.parcel.ContentRecord
import app.task.SerialQueue
import app.task.Task
import app.gallery.recycle.job.GalleryRemover as RecycleJob
import app.gallery.recycle.job.RecycleRemover
import app.lottie.codec.Base64Decoder
import app.text.format.span.SpanStyler
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import shared.strings.StringDecoder

class GalleryRemover {
    companion object {

        const val DEFAULT_CODE = 0

        /**
         * Runs once, when the companion is first initialised; the decoded value is not kept.
         */
        init {
            StringDecoder.decodeBytes(byteArrayOf(), 61)
        }
    }

    /**
     * Set by processNext to the request being removed. It is not cleared when the queue runs
     * empty, so onActivityResult still reaches the last request afterwards.
     */
    var pending: RemoveRequest? = null
    /**
     * Holds the requests still waiting. Because RemoveRequest equality is by trackId, remove
     * treats requests for the same record as equal, though add still accepts duplicates.
     */
    val queue = LinkedBlockingQueue<RemoveRequest>()

    /**
     * Starts one removal. callback receives true when the job reports the first status; for the
     * second status nothing is reported until onActivityResult runs the stored retry.
     */
    fun runRemoval(
        context: Context,
        request: RemoveRequest,
        callback: ActionConsumer<Boolean?>,
    ) {
        val first = Base64Decoder.decodeBase64(byteArrayOf(), 162)
        val originBuilder = StringBuilder()
        val sb = Base64Decoder.decodeBase64(byteArrayOf(), 72)
        val append = originBuilder.append(sb)
        val trackId = request.item.trackId
        val toString = append.append(trackId).toString()
        Logs.logError(first, toString)

        val item = request.item
        val serialQueue = SerialQueue()
        // Status 0 finishes the request; status 1 keeps a retry that onActivityResult runs later
        val onStatus: (RemoveStatus) -> Unit = { status ->
            val ordinal = status.ordinal
            if (ordinal == 0) {
                val one = Base64Decoder.decodeBase64(byteArrayOf(), 17)
                val two = Base64Decoder.decodeBase64(byteArrayOf(), 102)
                Logs.logError(one, two)
                callback.accept(true)
            } else if (ordinal == 1) {
                val one = Base64Decoder.decodeBase64(byteArrayOf(), 251)
                val four = StringDecoder.decodeBytes(byteArrayOf(), 236)
                Logs.logError(one, four)
                // The retry captures the same context, request and callback, so a granted result
                // reruns this method and the original callback still finishes the request.
                val c = PermissionResultLambda(this, context, request, callback)
                request.callback = c
            }
        }

        // RecycleRemover holds the item, context and status handler, and those three are read back
        // from it to build the job.
        val recycleRemover = RecycleRemover(item, context, onStatus)
        val payload = Task.Payload(recycleRemover.item)
        val recycleJob = RecycleJob(
            payload, recycleRemover.context,
            recycleRemover.callback,
        )
        // Each call uses a new SerialQueue, so ordering between requests comes from processNext
        // waiting for RemoveCallback, not from this queue.
        serialQueue.enqueue(recycleJob)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Only request code 100 is handled; any other code is ignored.
        if (requestCode == 100) {
            val none = null
            // resultCode -1 is Activity.RESULT_OK
            if (resultCode == -1) {
                val val_ = Base64Decoder.decodeBase64(byteArrayOf(), 48)
                val sb2 = StringBuilder()
                val s = StringDecoder.decodeBytes(byteArrayOf(), 74)
                val append2 = sb2.append(s)
                val current = pending
                val obj = if (current != null) {
                    current.item.trackId
                } else null
                val toString2 = append2.append(obj).toString()
                Logs.logError(val_, toString2)
                // invoke returns Unit, so result is non-null exactly when pending and its stored
                // retry both exist. In that case the method returns and the fallback log below is
                // skipped.
                val result = if (pending != null) pending!!.callback?.invoke(true) else none
                if (result != null) return
                Logs.logError(
                    StringDecoder.decodeBytes(byteArrayOf(), 12),
                    Base64Decoder.decodeBase64(byteArrayOf(), 4),
                )
            } else {
                val val2 = StringDecoder.decodeBytes(byteArrayOf(), 187)
                val sb = StringBuilder()
                val s2 = Base64Decoder.decodeBase64(byteArrayOf(), 209)
                val append = sb.append(s2)
                val current = pending
                val obj = if (current != null) {
                    current.item.trackId
                } else null
                val toString = append.append(obj).toString()
                Logs.logError(val2, toString)
                // Same as the granted branch but passes false, which makes PermissionResultLambda
                // report failure instead of retrying.
                val result = if (pending != null) pending!!.callback?.invoke(false) else none
                if (result != null) return
                Logs.logError(
                    Base64Decoder.decodeBase64(byteArrayOf(), 64),
                    Base64Decoder.decodeBase64(byteArrayOf(), 112),
                )
            }
        }
    }
    /**
     * Items whose header is null are skipped. processNext is called even if nothing was added, and
     * then it only logs the queue size.
     */
    fun enqueue(
        context: Context,
        list: List<MediaItem>,
        callback: ActionConsumer<ContentRecord?>,
    ) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val nextIndex = iterator.next()
            val item = nextIndex.header
            if (item != null) {
                val request = RemoveRequest(item)
                queue.add(request)
            }
        }
        processNext(context, callback)
    }

    fun processNext(c: Context, cb: ActionConsumer<ContentRecord?>) {
        val first = Base64Decoder.decodeBase64(byteArrayOf(), 137)
        val originBuilder = StringBuilder()
        val sb = Base64Decoder.decodeBase64(byteArrayOf(), 118)
        val append = originBuilder.append(sb)
        val size = queue.size
        val toString = append.append(size).toString()
        Logs.logError(first, toString)
        // An empty queue or a null poll both stop here, and pending keeps its previous value.
        if (queue.isEmpty()) return
        val next = queue.poll()
        if (next == null) return
        val two = StringDecoder.decodeBytes(byteArrayOf(), 72)
        val sb2 = StringBuilder()
        val four = StringDecoder.decodeBytes(byteArrayOf(), 63)
        val append2 = sb2.append(four)
        val trackId = next.item.trackId
        val toString2 = append2.append(trackId).toString()
        Logs.logError(two, toString2)
        pending = next
        // poll already took the head, so this removes one further request equal to it, meaning one
        // queued duplicate with the same trackId, if there is one.
        queue.remove(next)
        // RemoveCallback reports the outcome to cb and then calls processNext again, which is what
        // chains the queue one request at a time.
        val r1 = RemoveCallback(next, this, c, cb)
        runRemoval(c, next, r1)
    }

    /**
     * Pairs a record with the retry that is set when the job asks for a result; callback stays
     * null until then.
     */
    class RemoveRequest(
        val item: ContentRecord,
        var callback: ((Boolean) -> Unit)? = null,
    ) {

        /**
         * Two requests are equal when their records share a trackId, whatever their callbacks.
         * hashCode uses the same key, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other != null && javaClass == other.javaClass) {
                other as RemoveRequest
                return item.trackId == other.item.trackId
            }
            return false
        }

        override fun toString(): String {
            val originBuilder = StringBuilder()
            val one = StringDecoder.decodeBytes(byteArrayOf(), 59)
            val append = originBuilder.append(one)
            val append2 = append.append(item)
            val four = StringDecoder.decodeBytes(byteArrayOf(), 233)
            val append3 = append2.append(four).append(callback)
            return SpanStyler.builderToString(
                byteArrayOf(),
                227,
                append3,
            )
        }

        override fun hashCode() = Objects.hash(
            item.trackId,
        )
    }
    class RemoveCallback(
        val request: RemoveRequest,
        val remover: GalleryRemover,
        val context: Context,
        val callback: ActionConsumer<ContentRecord?>,
    ) : ActionConsumer<Boolean?> {
        /**
         * Called once per finished request, with either the job's outcome or the retry's false.
         */
        override fun accept(value: Boolean?) {

            val b = value

            val one = Base64Decoder.decodeBase64(byteArrayOf(), 136)
            val originBuilder = StringBuilder()
            val sb = Base64Decoder.decodeBase64(byteArrayOf(), 40)
            val append = originBuilder.append(sb)
            val trackId = request.item.trackId
            val append2 = append.append(trackId)
            val bundle = Base64Decoder.decodeBase64(byteArrayOf(), 104)
            val append3 = append2.append(bundle).append(b)
            val toString = append3.toString()
            Logs.logError(one, toString)
            // The caller receives the record when this check passes and null otherwise.
            if (byteArrayOf().let { if (it.isEmpty()) b == true else SpanStyler.isTrue(it, 134, b) }) {
                this.callback.accept(request.item)
            } else {
                this.callback.accept(null)
            }
            // Moves on to the next request whether or not this one succeeded, passing the same
            // caller callback along.
            remover.processNext(context, this.callback)
        }
    }
}
