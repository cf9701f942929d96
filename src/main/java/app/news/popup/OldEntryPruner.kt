/*
 * Stores a new tile key, deletes the keys getSince returns for the cutoff, then measures the
 * highest remaining zoom against the tile size.
 */
package app.news.popup

import app.cache.dao.TileKey

/** 写入新记录并删除 getSince 取到的记录，返回最大 zoom 与 tileSize 之差；无记录时返回 -1。 */
suspend fun pruneOldEntries(
    repository: BatteryPopupPage,
    tileIndex: Long,
    tileSize: Int,
    cutoffTime: Long
): Int {
    BatteryPopupPage.resolveDao(repository).insertAll(TileKey(tileIndex, tileSize))

    val expired = BatteryPopupPage.resolveDao(repository).getSince(cutoffTime)
    for (key in expired) {
        BatteryPopupPage.resolveDao(repository).delete(key)
    }

    val remaining = BatteryPopupPage.resolveDao(repository).getAll()
    if (remaining == null || remaining.isEmpty()) {
        return -1
    }

    val newest = remaining.maxByOrNull { it.zoom } ?: return -1
    // For example, remaining zooms 3 and 7 with tileSize 5 give 7 - 5 = 2, and a result can be
    // negative.
    return newest.zoom - tileSize
}
