/*
 * Orders items by getFileSize descending, so a size of 5 sorts before 2.
 */
package app.appmanager.size.ui

import app.cache.model.DownloadItem

class SortByNameDesc(
) : Comparator<DownloadItem> {

  override fun compare(a: DownloadItem, b: DownloadItem): Int {
    return compareValues(b.getFileSize(), a.getFileSize())
  }
}
