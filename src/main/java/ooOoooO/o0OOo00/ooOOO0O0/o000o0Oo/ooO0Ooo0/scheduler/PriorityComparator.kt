/*
 * Orders tasks by descending priority, so a priority queue's head is the highest.
 */
package ooOoooO.o0OOo00.ooOOO0O0.o000o0Oo.ooO0Ooo0.scheduler

import java.util.Comparator

object PriorityComparator : Comparator<Task> {
    override fun compare(o1: Task, o2: Task): Int {
        return o2.priority - o1.priority // Higher priority first
    }
}
