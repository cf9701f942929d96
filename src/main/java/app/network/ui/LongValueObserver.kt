/*
 * Asks the checker to check and record on every change, including null, with isAvailable left
 * false.
 */
package app.network.ui

import app.codec.text.StringEncoderDecoder
import common.observe.Observer

class LongValueObserver<T>(
    @JvmField val checker: NetworkChecker
) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast only checks the type: it throws if the value is not a Long, and the value is
        // otherwise unused.
        value as Long?
        checker.checkAndRecord(StringEncoderDecoder.decodeStringArray(byteArrayOf(), 8))
    }
}
