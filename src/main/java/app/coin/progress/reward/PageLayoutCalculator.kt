package app.coin.progress.reward

import oooo0oOO.ooo0OoO.ooO0Ooo0

interface PageLayoutCalculator {
    fun getItems(): MutableList<ooO0Ooo0>
    fun columnsFor(width: Float): Int
    fun rowsFor(width: Float): Int
}
