package app.online.time

import app.base.common.support.config.prefs.ValueReader
import app.util.text.codec.StringDecoder
import lib.observable.LiveData2

/**
 * Keeps the start time read from stored values in an observable holder.
 */
object StartTimeCache {
    val cachedStartTime = LiveData2<Long>(
        ValueReader.read(
            StringDecoder.decode(byteArrayOf(), 30),
            0L
        )
    )

    @JvmStatic
    fun getStartTimeValue(): Long {
        return cachedStartTime.value ?: 0L
    }
}
