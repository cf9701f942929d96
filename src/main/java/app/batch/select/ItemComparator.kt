/*
 * Sorts MediaItem values by start, largest first, by swapping the compare arguments.
 */
package app.batch.select

import app.model2.MediaItem

/**
 * 按 start 降序排列
 */
class ItemComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p1 as MediaItem).start, (p0 as MediaItem).start)
    }
}
