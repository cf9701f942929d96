/*
 * Sorts MediaItem values ascending by start; T goes unused.
 */
package app.batch.select

import app.model2.MediaItem

/**
 * 从小到大排序
 */
class ItemSizeComparator<T> : Comparator<MediaItem> {
    override fun compare(o1: MediaItem, o2: MediaItem): Int {
        return compareValues(o1.start, o2.start)
    }
}
