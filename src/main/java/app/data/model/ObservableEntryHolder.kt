/*
 * Wraps an observable WifiInfo2 slot that data binding can watch for new values; equality, hash
 * and text form all delegate to that single field.
 */
package app.data.model

import androidx.databinding.ObservableField
import app.codec.builder.impl.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import app.network.data.WifiInfo2

class ObservableEntryHolder(val entry: ObservableField<WifiInfo2> = ObservableField()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is ObservableEntryHolder && entry == other.entry)
    }

    override fun hashCode(): Int {
        return entry.hashCode()
    }

    /**
     * Prints a decoded prefix followed by the field's own text, then lets the helper finish the
     * string.
     */
    override fun toString(): String {
        val builder = StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 179)).append(entry)
        return StringBuilderHelper.appendAndBuild(byteArrayOf(20), 61, builder)
    }
}
