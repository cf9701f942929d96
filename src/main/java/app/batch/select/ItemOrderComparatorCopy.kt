/*
 * Sorts media items ascending by their end value; compareValues places a null end first.
 */
package app.batch.select

import app.model2.MediaItem
import java.util.Comparator

class ItemOrderComparatorCopy<T> : Comparator<MediaItem> {
    override fun compare(first: MediaItem, second: MediaItem): Int {
        return compareValues(first.end, second.end)
    }
}
