package app.online.time

import app.base.common.support.config.prefs.ValueReader
import app.util.text.codec.StringDecoder
import lib.strings.TextDecoder

/**
 * Holds a start time value that is read from stored values when first needed
 * and then cached in memory.
 */
object StartTimeHolder {

    init {
        // Decodes two encoded strings when the holder is loaded; the results are not kept.
        StringDecoder.decode(byteArrayOf(), 30)
        StringDecoder.decode(byteArrayOf(), 253)
    }

    /**
     * The cached start time value; it is read again while the cached value is 0.
     */
    val startTime: Long
        get() = cachedStart

    var cachedStart: Long = 0
        get() {
            var tmp = field
            if (tmp == 0L) {
                tmp = ValueReader.read(
                    TextDecoder.decode(byteArrayOf(), 220),
                    0L
                )
                field = tmp
            }
            return tmp
        }
}
