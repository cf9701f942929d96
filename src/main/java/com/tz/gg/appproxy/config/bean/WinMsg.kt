/*
 * Holds one message mapped from JSON by Gson under the serialized names on each field. Nullable
 * backing fields accept missing or null JSON values, and each matching non-null getter substitutes
 * an empty string or, for the progress and finish texts, a built-in default. The companion object
 * holds two category constants.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName
import stringguard.runtime.StringDecoder
import textguard.runtime.codec.keyed.core.TextDecoder
import java.io.Serializable

class WinMsg : Serializable {

    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    // 1
    @SerializedName("icon1")
    var _icon1Uri: String? = ""
    /**
     * An explicit JSON null lands in the backing field, so callers read this getter, which never
     * returns null.
     */
    val icon1Uri get() = _icon1Uri ?: ""

    @SerializedName("text1")
    var _text1: String? = ""
    val text1 get() = _text1 ?: ""

// 2
    @SerializedName("icon2")
    var _icon2Uri: String? = ""
    val icon2Uri get() = _icon2Uri ?: ""

    @SerializedName("text2")
    var _text2: String? = ""
    val text2 get() = _text2 ?: ""

    @SerializedName("btnText")
    var _btnText1: String? = ""
    val btnText1: String get() = _btnText1 ?: ""

    @SerializedName("per")
    var percent: String = StringDecoder.decode(byteArrayOf(), 211)


    @SerializedName("loadingMsg")
    var _cleaningText: String? = null
    /**
     * Unlike the texts above, the backing field starts as null, so an absent value falls back to a
     * fixed text instead of an empty one.
     */
    val cleaningText: String get() = _cleaningText ?: TextDecoder.decode(byteArrayOf(), 19)

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    val cleanAfterText: String
        get() = _cleanAfterText ?: TextDecoder.decode(byteArrayOf(), 108)



    companion object {
        val CATE_UNLOCK: String = run {
            val bytes = byteArrayOf()
            // restores the stored bytes in place before building the string
            for (i in bytes.size - 1 downTo 1) {
                // Runs from the end so each byte is XORed with its predecessor while that
                // predecessor still holds its stored value.
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor and is XORed with a fixed value instead.
            if (bytes.isNotEmpty()) bytes[0] = (240 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        // Exposed to Java as a static field, whereas CATE_UNLOCK is reached through a getter.
        @JvmField
        val CATE_HOME = StringDecoder.decode(byteArrayOf(), 207)
    }
}
