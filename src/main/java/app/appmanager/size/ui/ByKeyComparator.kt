/*
 * Sorts download items by hit count, highest first, by comparing rhs before lhs.
 */
package app.appmanager.size.ui

import app.cache.model.DownloadItem

 class ByKeyComparator : Comparator<DownloadItem> {

        override fun compare(lhs: DownloadItem, rhs: DownloadItem): Int = compareValues(rhs.getHitCount(), lhs.getHitCount())
    }
