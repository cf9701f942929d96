/*
 * Pairs one CacheStats with one TimedBounds; both hold var fields, so the pair's contents and
 * equality can change after construction.
 */
package app.phrase.model.data

data class RangePair(
    val first: CacheStats,
    val second: TimedBounds
)
