/*
 * Immutable pair of non-null strings that can travel in a Parcel.
 */
package app.ui.screen.host.model

import android.os.Parcel
import android.os.Parcelable
import app.lottie.codec.Base64Decoder
import core.text.StringDecoder

data class StringPair(val first: String, val second: String) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, first then second; the non-null assertions hold
     * because both fields are non-null String when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Overrides the data class toString with its own prefix and separator, closing with ')'.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(Base64Decoder.decodeBase64(byteArrayOf(

), 154)).append(first)
            .append(StringDecoder.decodeBytes(byteArrayOf(

), 194)).append(second)
            .append(')')
            .toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StringPair> {
        override fun createFromParcel(parcel: Parcel): StringPair {
            return StringPair(parcel)
        }

        override fun newArray(size: Int): Array<StringPair?> {
            return arrayOfNulls(size)
        }
    }
}
