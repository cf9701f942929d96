/*
 * Orders items by lastUsed descending, so larger values come first.
 */
package app.appmanager.size.ui

import app.cache.model.DownloadItem

class SortByFieldDesc(
) : Comparator<DownloadItem> {

  override fun compare(a: DownloadItem, b: DownloadItem): Int {
    return compareValues(b.lastUsed, a.lastUsed)
  }
}
