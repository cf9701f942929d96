/*
 * Helpers that read a byte array as UTF-8 text and use it as a one-entry map's key, an event name,
 * a string to compare, or text added to a StringBuilder. Functions given a builder change it, then
 * return either the same builder for chaining or its whole text.
 */
package ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import app.navigation.EventTracker
import java.nio.charset.Charset

object ooOOO0O0 {
    @JvmStatic
    fun Oooo000(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    /**
     * One-entry HashMap keyed by the text; value may be null.
     */
    @JvmStatic
    fun o000O(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    /**
     * Returns the display metrics of resources.
     */
    @JvmStatic
    fun o000Ooo(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun o00ooo(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    /**
     * Compares the text with value's string form, where null becomes "null"; bytes reading "true"
     * match true.
     */
    @JvmStatic
    fun o0Oo00o0(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()

    /**
     * Appends the text, then value ("null" when null), and returns the same builder.
     */
    @JvmStatic
    fun o0o0Oo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun o0oo0O0(bytes: ByteArray, key: Int, target: EventTracker, params: Map<String, String?>) {
        // The unchecked cast passes params on as they are, so any null values reach the tracker.
        @Suppress("UNCHECKED_CAST")
        target.track(String(bytes, Charsets.UTF_8), params as Map<String, String>)
    }

    @JvmStatic
    fun oO00Ooo0(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun oO0OooOO(bytes: ByteArray, key: Int, target: EventTracker, params: Map<String, String?>) {
        @Suppress("UNCHECKED_CAST")
        target.track(String(bytes, Charsets.UTF_8), params as Map<String, String>)
    }

    @JvmStatic
    fun oOO00O0o(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    /**
     * A new builder holding value's string form, "null" for null.
     */
    @JvmStatic
    fun oOO0OOOo(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun oOooOoo0(bytes: ByteArray, key: Int, target: ByteArray, charset: Charset): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun oo0O0OO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun ooo0oooo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun ooooO000(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    /**
     * Appends text and value, then returns the builder's whole content.
     */
    @JvmStatic
    fun ooooooOo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
