/*
 * Holds mutable lower and upper bounds, both defaulting to zero, plus a millisecond timestamp
 * taken at construction; nothing keeps lowerBound at or below upperBound.
 */
package app.phrase.model.data

    data class TimedBounds(
        var lowerBound: Int = 0,
        var upperBound: Int = 0,
        var timestamp: Long = System.currentTimeMillis()
    )
