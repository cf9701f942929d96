/*
 * Holds a timestamp, defaulting to now, that refresh resets to the current time.
 */
package app.data.json

/**
 *  每日首次打开刷新
 */
open class TimedRecord(
    initialMillis: Long = System.currentTimeMillis()
) {

    var timestampMillis: Long = initialMillis

    open fun refresh() {
        timestampMillis = System.currentTimeMillis()
    }
}
