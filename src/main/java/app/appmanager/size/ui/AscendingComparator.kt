/*
 * Sorts download items by lastUsed, oldest first, so the least recently used come first.
 */
package app.appmanager.size.ui

import app.cache.model.DownloadItem

class AscendingComparator: Comparator<DownloadItem> {
    override fun compare(lhs: DownloadItem, rhs: DownloadItem): Int = compareValues(lhs.lastUsed, rhs.lastUsed)
}
