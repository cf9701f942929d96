/*
 * Gson model for one tab returned by TabApi.getTabs, with name, code and status mapped from JSON
 * fields. Equality and hashing cover all three fields. Success is an exact match of status against
 * a decoded constant, and toString assembles labels from decoded strings.
 */
package app.di.factories

import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderDecoder
import app.model2.StringDecoder
import com.google.gson.annotations.SerializedName

class TabEntry(
    @field:SerializedName("name") private val name: String,
    @field:SerializedName("c") private val code: String,
    @field:SerializedName("status") private val status: String
) {

    /**
     * Gives Gson a no-arg constructor, so fields missing from the JSON stay empty strings.
     */
    constructor() : this("", "", "")

    fun getName(): String = name
    fun getCode(): String = code

    /**
     * Case-sensitive comparison with a decoded constant; any other status counts as not
     * successful.
     */
    fun isSuccess(): Boolean = status == StringDecoder.decodeBytes(byteArrayOf(), 40)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabEntry) return false
        return name == other.name && code == other.code && status == other.status
    }

    /**
     * Uses the same fields as equals, combined with the 31 multiplier, so equal entries hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decodeBase64(byteArrayOf(), 50)).append(name)
            .append(Base64Decoder.decodeBase64(byteArrayOf(), 206)).append(code)
            .append(StringDecoder.decodeBytes(byteArrayOf(), 154)).append(status)
        // The assembled builder is passed to StringBuilderDecoder, which produces the returned
        // text.
        return StringBuilderDecoder.decode(byteArrayOf(), 195, builder)
    }
}
