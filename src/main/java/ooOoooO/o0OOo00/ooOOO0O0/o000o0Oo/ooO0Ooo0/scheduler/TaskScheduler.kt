/*
 * Picks the highest-priority queued task and runs its callback on the main thread. enqueue and
 * removeTasksById change the queue under the object's lock and then offer the head to process.
 * process runs a waiting task at once, skips it while a higher-priority task is queued, or posts
 * it back through handler after 150 ms. A started task stays queued until removed by id, and only
 * then is the next head taken.
 */
package ooOoooO.o0OOo00.ooOOO0O0.o000o0Oo.ooO0Ooo0.scheduler

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.ads.executor.WeakHandler
import app.logging.base.util.tools.logger.AdLogger
import app.text.codec.strings.decode.ByteStringDecoder
import java.util.PriorityQueue
import shared.common.delegate.factory.LazyFactory
import support.text.StringDecoder

object TaskScheduler : Handler.Callback {

    // Log texts are kept as xor-chained byte arrays and decoded in place
    val logTag: String = run {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 35).toByte()
        String(bs, Charsets.UTF_8)
    }

    val logger = AdLogger.create(
        run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 211).toByte()
            String(bs, Charsets.UTF_8)
        }
    )

    /**
     * Ordered by PriorityComparator, so peek returns the highest priority; 5 is only the initial
     * capacity.
     */
    val queue: PriorityQueue<Task> by LazyFactory.lazy {
        PriorityQueue(0x5, PriorityComparator)
    }

    /**
     * Messages sent here come back to handleMessage on the main looper.
     */
    val handler: Handler by LazyFactory.lazy {
        WeakHandler(this@TaskScheduler as Handler.Callback, Looper.getMainLooper())
    }

    /**
     * Counts consecutive process calls that found a busy task; shared by all tasks and reset only
     * when a waiting task is processed.
     */
    var retryCount = 0

    /**
     * Only what 1, posted by process with a Task in obj, is acted on; every message is reported as
     * handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0x1) {
            logger.log(run {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 161).toByte()
                String(bs, Charsets.UTF_8)
            } + msg.obj)
            // waitTime true skips the 150 ms delay, so a posted task is not posted again.
            process(msg.obj as Task, waitTime = true)
        }
        return true
    }

    /**
     * Removes at most the first queued task with this id, then offers the new head to process.
     */
    fun removeTasksById(id: Int) {
        synchronized(this) {
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.id == id) {
                    logger.log(run {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 172).toByte()
                        String(bs, Charsets.UTF_8)
                    } + next)
                    iterator.remove()
                    break
                }
            }
        }

        logger.log(run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 216).toByte()
            String(bs, Charsets.UTF_8)
        } + ' ' + id)
        // process runs outside the lock because it can post, run a callback or re-enter this
        // method.
        synchronized(this) { queue.peek() }?.let { process(it, waitTime = false) }
    }

    fun enqueue(task: Task) {
        logger.log(run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 202).toByte()
            String(bs, Charsets.UTF_8)
        } + task)
        synchronized(this) {
            queue.add(task)
        }
        // Only the head is processed, not necessarily the task just added; a busy head counts as a
        // retry.
        synchronized(this) { queue.peek() }?.let { process(it, waitTime = false) }
    }

    fun process(task: Task, waitTime: Boolean) {
        // A state other than 1 means the task has started. Example: from 0, four busy calls raise
        // retryCount to 4 and the fifth removes the task; the count is not reset there, so later
        // busy calls remove at once until a waiting task is processed.
        if (task.state != 0x1) {
            // Drop the task after it was found busy too many times in a row
            if (retryCount > 0x3) {
                logger.log(ByteStringDecoder.decode(byteArrayOf(), 37))
                removeTasksById(task.id)
            } else {
                retryCount++
            }
            logger.log(run {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 179).toByte()
                String(bs, Charsets.UTF_8)
            } + ' ' + task + StringDecoder.decode(byteArrayOf(), 33) + retryCount)
            return
        }
        retryCount = 0x0
        var time = 0L
        // Only a direct call for a priority-1 task is delayed; a call from handleMessage runs now.
        if (!waitTime) {
            if (task.priority == 0x1) {
                time = 150L
            }
        }

        logger.log(run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 101).toByte()
            String(bs, Charsets.UTF_8)
        } + ',' + task + run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 9).toByte()
            String(bs, Charsets.UTF_8)
        } + time)

        if (time == 0L) {
            // The task stays queued and is not run; it is processed again when a later enqueue or
            // removal makes it the head.
            if (synchronized(this) { queue.any {
                    it.priority > task.priority
                } }
            ) {
                logger.log(run {
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 101).toByte()
                    String(bs, Charsets.UTF_8)
                } + ' ' + task.name + ' ' + run {
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 25).toByte()
                    String(bs, Charsets.UTF_8)
                })
                return
            }
            logger.log(ByteStringDecoder.decode(byteArrayOf(), 220) + task.state + StringDecoder.decode(byteArrayOf(), 146) + task)
            // Setting state to 2 before the callback sends any nested or later call for this task
            // down the busy branch.
            if (task.state == 0x1) {
                logger.warn(task.toString() + ByteStringDecoder.decode(byteArrayOf(), 65))
                task.state = 0x2
                task.callback.run()
            }
            return
        }

        // After time ms, handleMessage passes the same task back into process.
        val message = handler.obtainMessage(0x1)
        message.obj = task
        handler.sendMessageDelayed(message, time)
    }
}
