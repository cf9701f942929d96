/*
 * Orders media items by their start value, smallest first.
 */
package app.batch.select

import app.model2.MediaItem

val sizeAscComparator = Comparator<MediaItem> { o1, o2 ->
    compareValues(o1.start, o2.start)
}
