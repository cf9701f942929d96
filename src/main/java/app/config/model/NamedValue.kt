/*
 * Carries a non-null key and value through Android parcels, writing and reading them in the same
 * order: key, then value.
 */
package app.config.model

import android.os.Parcel
import android.os.Parcelable
import com.security.builder.codec.BuilderCodec
import com.security.strings.codec.table.TableCodec
import strings.codec.StringCodec

data class NamedValue(
    val key: String,
    val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    /**
     * The labels come from the codec calls, and BuilderCodec.finish turns the builder into the
     * returned string.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringCodec.decode(byteArrayOf(), 215))
            append(key)
            append(TableCodec.decode(byteArrayOf(), 195))
            append(value)
        }
        return BuilderCodec.finish(byteArrayOf(), 95, builder)
    }

    companion object CREATOR : Parcelable.Creator<NamedValue> {
        override fun createFromParcel(parcel: Parcel): NamedValue {
            // Reads the key before the value to match writeToParcel, and a null string from the
            // parcel makes the !! throw NullPointerException.
            return NamedValue(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NamedValue?> = arrayOfNulls(size)
    }
}
