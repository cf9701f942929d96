/*
 * Reads byte arrays as UTF-8 text and then appends that text to a builder, returns the builder's
 * full text, puts it into a one-entry map or sends it as an event name. A few methods set a view's
 * visibility instead. The nested SpanStyler.StringBuilderHelper repeats the same patterns, and
 * JvmStatic lets Java callers reach every method as a static call.
 */
package app.lottie

import android.view.View
import app.data.EventBroadcaster

object StringBuilderDecoder {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun builderWithChar(value: Any?, ch: Char): StringBuilder = StringBuilder().append(value).append(ch)

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): ByteArray = bytes

    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    object SpanStyler {
        object StringBuilderHelper {
            @JvmStatic
            fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

            @JvmStatic
            fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

            @JvmStatic
            fun applyVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
                // Pass View.VISIBLE, View.INVISIBLE or View.GONE.
                view.visibility = visibility
            }

            @JvmStatic
            fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

            @JvmStatic
            fun createEditor(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

            @JvmStatic
            fun createTextBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

            @JvmStatic
            fun dispatchEvent(bytes: ByteArray, key: Int, target: EventBroadcaster, params: Map<String, String>) {
                // The decoded text becomes the event name passed to EventBroadcaster.track
                // together with params.
                target.track(String(bytes, Charsets.UTF_8), params)
            }

            @JvmStatic
            fun newTextBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

            @JvmStatic
            fun updateVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
                view.visibility = visibility
            }
        }
    }
}
