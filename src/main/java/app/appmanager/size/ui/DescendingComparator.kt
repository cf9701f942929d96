/*
 * Sorts download items by lastUsed, most recent first, by comparing rhs before lhs.
 */
package app.appmanager.size.ui

import app.cache.model.DownloadItem

class DescendingComparator : Comparator<DownloadItem> {

    override fun compare(lhs: DownloadItem, rhs: DownloadItem): Int = compareValues(rhs.lastUsed, lhs.lastUsed)
}
