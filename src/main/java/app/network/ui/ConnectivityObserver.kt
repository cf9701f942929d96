/*
 * Whenever a non-null Result2 arrives, asks the shared checker to check and record, leaving
 * isAvailable false.
 */
package app.network.ui

import app.model2.Result2
import common.observe.Observer
import common.text.StringDecoder

class ConnectivityObserver<T>(
    @JvmField val checker: NetworkChecker
) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws a ClassCastException if the value is non-null but not a Result2.
        if ((value as Result2<*>?) != null) {
            checker.checkAndRecord(StringDecoder.decodeBytes(byteArrayOf(), 191))
        }
    }
}
