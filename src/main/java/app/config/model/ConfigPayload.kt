/*
 * Holds a configuration record made of a type code, an optional list of integers and three
 * optional texts, and passes it through Android parcels. writeToParcel and createFromParcel must
 * use the same order: type, a list presence flag, the list, then the three texts. toString places
 * codec-produced labels between the field values and gives the builder to BuilderCodec for the
 * final string.
 */
package app.config.model

import android.os.Parcel
import android.os.Parcelable
import com.security.builder.codec.BuilderCodec
import com.security.strings.codec.table.TableCodec
import strings.codec.StringCodec

data class ConfigPayload(
    val type: Int,
    val items: List<Int>?,
    val primaryText: String?,
    val secondaryText: String?,
    val footerText: String?,

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // The 1 or 0 flag comes first so the reader can tell a null list from an empty one: [3, 7]
        // is written as 1, 2, 3, 7, an empty list as 1, 0, and null as 0.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(primaryText)
        parcel.writeString(secondaryText)
        parcel.writeString(footerText)
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(TableCodec.decode(byteArrayOf(), 175))
            append(type)
            append(TableCodec.decode(byteArrayOf(), 230))
            append(items)
            append(StringCodec.decode(byteArrayOf(), 100))
            append(primaryText)
            append(StringCodec.decode(byteArrayOf(), 111))
            append(secondaryText)
            append(TableCodec.decode(byteArrayOf(), 238))
            append(footerText)
        }
        return BuilderCodec.finishKeyed(byteArrayOf(125), 84, builder)
    }

    companion object CREATOR : Parcelable.Creator<ConfigPayload> {
        override fun createFromParcel(parcel: Parcel): ConfigPayload {
            val type = parcel.readInt()
            // Any nonzero flag means a list follows, and a negative size read here makes the
            // ArrayList constructor throw.
            val items = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Int>(size).apply {
                    repeat(size) { add(parcel.readInt()) }
                }
            } else null
            val primaryText = parcel.readString()
            val secondaryText = parcel.readString()
            val footerText = parcel.readString()
            return ConfigPayload(type, items, primaryText, secondaryText, footerText)
        }

        override fun newArray(size: Int): Array<ConfigPayload?> = arrayOfNulls(size)
    }
}
