/*
 * Orders download items by fileSize ascending, using compareValues on each pair.
 */
package app.appmanager.size.ui

import app.cache.model.DownloadItem

class AppComparator : Comparator<DownloadItem> {
    override fun compare(item1: DownloadItem, item2: DownloadItem): Int{
        return compareValues(item1.fileSize, item2.fileSize)
    }
}
