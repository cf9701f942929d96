/*
 * Sorts apps newest install first by swapping the compared arguments.
 */
package app.news.popup

import app.cache.dao.AppInfo

class InstallTimeComparator : Comparator<AppInfo> {

    override fun compare(b: AppInfo, a: AppInfo): Int =
        compareValues(a.installTime, b.installTime)

}
