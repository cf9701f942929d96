/*
 * Orders items by getFileSize ascending, so smaller sizes come first.
 */
package app.appmanager.size.ui

import app.cache.model.DownloadItem

class SortByNameAsc(
) : Comparator<DownloadItem> {

  override fun compare(a: DownloadItem, b: DownloadItem): Int {
    return compareValues(a.getFileSize(), b.getFileSize())
  }
}
