/*
 * Helpers built on UTF-8 text read from bytes. Two of them start a StringBuilder seeded with that
 * text, and one makes a mutable one-entry map keyed by it. The last one sends the text as an event
 * name, with the given parameters, to an EventTracker.
 */
package app.strings.helper.codec

import android.view.View
import app.navigation.EventTracker

object StringHelpers {
    @JvmStatic
    fun countBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun paramsOf(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun totalBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun track(bytes: ByteArray, key: Int, target: EventTracker, params: Map<String, String>) {
        target.track(String(bytes, Charsets.UTF_8), params)
    }
}
