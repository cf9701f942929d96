/*
 * Orders MediaItem values by end, largest first, through swapped compareValues.
 */
package app.batch.select

import app.model2.MediaItem

class ItemComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
      return  compareValues((b as MediaItem).end, (a as MediaItem).end)
    }
}
