/*
 * Runs Task objects one at a time in submission order on the calling thread. The first enqueue
 * drains the queue in a loop, and the idle flag stops nested enqueues from starting a second loop.
 */
package app.task

import app.lottie.codec.Base64Decoder
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class SerialQueue
{
    @JvmField
    var queue: Queue<Task>?
    @JvmField
    var idle = true

    init {
        queue = LinkedBlockingDeque()
    }

    // Runs queued tasks in order right away when idle; otherwise only queues the task
    fun enqueue(task: Task) {
        // A task enqueued from inside a running task sees idle as false and is only queued; the
        // outer loop later polls and runs it.
        if (queue != null && queue?.isEmpty() == true && true == idle) {
            queue?.offer(task)
            idle = false
            try {
                do {
                    val next = queue?.poll() ?: break
                    next.run()
                } while (true)
            } finally {
                // Resets idle even if a task throws, so the next enqueue can start draining again.
                idle = true
            }
        } else {
            queue?.offer(task)
        }
    }

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 248)
        }
    }
}
