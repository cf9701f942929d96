package app.appmanager.size.ui

import app.cache.model.DownloadItem
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000o0Oo.ooOOO0O0

class AscendingComparator<T>: Comparator<DownloadItem> {
    override fun compare(lhs: DownloadItem, rhs: DownloadItem): Int = ooOOO0O0.ooO0Oo0o(lhs.lastUsed, rhs.lastUsed)
}
