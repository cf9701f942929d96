/*
 * Orders media items by start value, largest first, by swapping the operands.
 */
package app.batch.select

import app.model2.MediaItem

val sizeDescComparator = Comparator<MediaItem> { o1, o2 ->
    compareValues(o2.start, o1.start)
}
