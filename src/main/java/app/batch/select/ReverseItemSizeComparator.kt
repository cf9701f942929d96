/*
 * Sorts MediaItem descending by end, since o2 is compared first.
 */
package app.batch.select

import app.model2.MediaItem

/**
 * 从大到小排序
 */
class ReverseItemSizeComparator<T> : Comparator<MediaItem> {
    override fun compare(o1: MediaItem, o2: MediaItem): Int {
        return compareValues(o2.end, o1.end)
    }
}
