/*
 * Maps a progress percent to tiers: six fixed descending ranges, a random row count that shrinks
 * as the percent rises, and a column count that climbs from 0 to 5.
 */
package app.coin.progress.reward

import kotlin.random.Random

class AwardRangeProvider : PageLayoutCalculator {

    override val items: List<IntRange> get() {
        return listOf(
            IntRange(400, 600),
            IntRange(300, 400),
            IntRange(200, 300),
            IntRange(100, 200),
            IntRange(30, 50),
            IntRange(10, 25),
        )
    }

    /**
     * Branches are checked top-down, so a shared bound such as 40 takes the lower tier. For
     * example, 45 gives a random value from 3 to 7 inclusive, and negatives or values above 90
     * give 1.
     */
    override fun rowsFor(percent: Float): Int {
        return when {
            percent in 0.0f..40.0f -> IntRange(7, 15).random(Random)
            percent in 40.0f..50.0f -> IntRange(3, 7).random(Random)
            percent in 50.0f..60.0f -> IntRange(2, 5).random(Random)
            percent in 60.0f..70.0f -> IntRange(2, 3).random(Random)
            percent in 70.0f..80.0f -> 2
            percent in 80.0f..90.0f -> IntRange(1, 2).random(Random)
            else -> 1
        }
    }

    /**
     * Negative input also falls through to else, giving 5.
     */
    override fun columnsFor(percent: Float): Int {
        return when {
            percent in 0.0f..40.0f -> 0
            percent in 40.0f..50.0f -> 1
            percent in 50.0f..60.0f -> 2
            percent in 60.0f..70.0f -> 3
            percent in 70.0f..80.0f -> 4
            percent in 80.0f..90.0f -> 5
            else -> 5
        }
    }
}
