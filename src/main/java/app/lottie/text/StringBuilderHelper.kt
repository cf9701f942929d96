/*
 * Text helpers in two groups. One reads bytes as UTF-8 text and either starts a builder with it or
 * appends it, with or without a value, to a given builder. The other colors or styles a range of a
 * Spannable. Many methods are aliases: decodeWithBuilder calls finishDecoded, applyColorSpan and
 * setForegroundColor call setColorSpan, and applyStyleSpan, applyStyle and setStyle call
 * setStyleSpan.
 */
package app.lottie.text

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

object StringBuilderHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun builderFor(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // color is an ARGB int, so 0xFFFF0000 is opaque red while 0x00FF0000 is fully transparent.
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // Each call adds a new StyleSpan object, so repeated calls stack spans on the range
        // instead of replacing one.
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    /**
     * appendValue, appendContentText and appendTitleText all append the decoded text and then
     * value, just like appendDecoded with a value.
     */
    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun buildResult(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildString(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun createBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun appendContentText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendTitleText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeWithBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = finishDecoded(bytes, key, builder)

    @JvmStatic
    fun applyColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun applyStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = setStyleSpan(style, text, start, end, flags)

    @JvmStatic
    fun applyStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = setStyleSpan(style, text, start, end, flags)

    @JvmStatic
    fun setStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = setStyleSpan(style, text, start, end, flags)
}
