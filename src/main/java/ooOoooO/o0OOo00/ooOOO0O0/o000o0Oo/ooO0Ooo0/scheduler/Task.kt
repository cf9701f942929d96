/*
 * Holds a named task's priority, callback, run state and an id taken from a shared counter;
 * equality and hash use only name and priority.
 */
package ooOoooO.o0OOo00.ooOOO0O0.o000o0Oo.ooO0Ooo0.scheduler

import app.text.codec.strings.decode.ByteStringDecoder
import java.util.concurrent.atomic.AtomicInteger

class Task(val name: String, val priority: Int) {
    lateinit var callback: Runnable

    /**
     * 1 means waiting; TaskScheduler sets 2 just before running callback.
     */
    var state: Int = 0x1 // waiting
    /**
     * Ids start at 1, so two equal tasks still get distinct ids.
     */
    val id: Int = idCounter.getAndIncrement()

    override fun toString(): String {
        return StringBuilder()
            .append('{')
            .append(name).append(':').append(priority)
            .append(ByteStringDecoder.decode(byteArrayOf(), 197)).append(id).append(':').append(hashCode())
            .append('}').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Task) return false
        return name == other.name && priority == other.priority
    }

    override fun hashCode(): Int {
        return 31 * name.hashCode() + priority
    }

    companion object {
        val idCounter = AtomicInteger(0x1)
    }
}
