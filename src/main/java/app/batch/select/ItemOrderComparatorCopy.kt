package app.batch.select

import app.model2.MediaItem
import java.util.Comparator
import shared.sort.util.compare.ValueComparisons

class ItemOrderComparatorCopy<T> : Comparator<MediaItem> {
    override fun compare(first: MediaItem, second: MediaItem): Int {
        return ValueComparisons.compareValues(first.end, second.end)
    }
}
