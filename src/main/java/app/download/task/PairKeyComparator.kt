/*
 * Orders pairs by key in natural String order and sorts nulls after every non-null pair.
 */
package app.download.task

import java.util.Comparator

class PairKeyComparator : Comparator<Pair<String, *>?> {
    override fun compare(p0: Pair<String, *>?, p1: Pair<String, *>?): Int = when {
        p0 == null && p1 == null -> 0
        p0 == null -> 1
        p1 == null -> -1
        else -> p0.first.compareTo(p1.first)
    }
}
