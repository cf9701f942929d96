/*
 * Contract for a view that shows either a numeric or dot badge.
 */
package app.ui.pager.factory

interface BadgeTarget {
    fun setBadge(count: Int)
    fun setBadge(show: Boolean)
}
