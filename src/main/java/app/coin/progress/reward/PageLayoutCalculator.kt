/*
 * Contract giving item ranges, and column and row counts for a width.
 */
package app.coin.progress.reward

interface PageLayoutCalculator {
    val items: List<IntRange>
    fun columnsFor(width: Float): Int
    fun rowsFor(width: Float): Int
}
