/*
 * Decodes a task name, creates a Task, records its id in the Bundle under TaskScheduler.logTag,
 * attaches the callback and enqueues the task.
 */
package app.ads.pipeline.tasks

import android.os.Bundle
import ooOoooO.o0OOo00.ooOOO0O0.o000o0Oo.ooO0Ooo0.scheduler.Task
import ooOoooO.o0OOo00.ooOOO0O0.o000o0Oo.ooO0Ooo0.scheduler.TaskScheduler

class BundleWriter(private val bundle: Bundle, private val callback: Runnable) : Runnable {
    override fun run() {
        // The task name is kept XOR-chained and decoded before use
        val nameBytes = byteArrayOf()
        // Walking downward keeps each predecessor still encoded, so decoded[i] = enc[i] xor
        // enc[i-1]; for example, bytes 3, 5 become 247, 6.
        for (i in nameBytes.size - 1 downTo 1) {
            nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
        }
        if (nameBytes.isNotEmpty()) nameBytes[0] = (244 xor nameBytes[0].toInt()).toByte()
        val task = Task(String(nameBytes, Charsets.UTF_8), 1)
        val taskId = task.id
        val scheduler = TaskScheduler
        bundle.putInt(TaskScheduler.logTag, taskId)
        task.callback = callback
        scheduler.enqueue(task)
    }
}
