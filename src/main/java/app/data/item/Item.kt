/*
 * Holds one item record that can travel through Android Parcels, with identity resting on id
 * alone: two items with the same id are equal and hash alike whatever their other fields hold.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order (id, name, createdAt,
 * path, updatedAt), or fields would be read into the wrong slots.
 */
package app.data.item

import android.os.Parcel
import android.os.Parcelable
import support.text.StringDecoder
import app.text.builder.core.StringBuilderHelper
import app.lottie.codec.Base64Decoder

class Item(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val createdAt: Long?,
    @JvmField val path: String?,
    @JvmField val updatedAt: Long?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        // Comparing only id lets list calls such as contains, remove and removeAll in
        // ItemRepository match items whose other fields differ.
        return other != null && other is Item && other.id == id
    }

    val hasPath: Boolean
        get() = path != null && path.contains(Base64Decoder.decode(byteArrayOf(), 114))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // writeValue is used for the nullable Long timestamps so a null survives the round trip;
        // readValue with as? Long then gives back null or the Long.
        parcel.writeValue(createdAt)
        parcel.writeString(path)
        parcel.writeValue(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 120)).append(id)
            .append(StringDecoder.decode(byteArrayOf(), 15)).append(name)
            .append(Base64Decoder.decode(byteArrayOf(), 16)).append(createdAt)
            .append(StringDecoder.decode(byteArrayOf(), 46)).append(path)
            .append(StringDecoder.decode(byteArrayOf(), 157)).append(updatedAt)
        return StringBuilderHelper.build(byteArrayOf(110), 71, builder)
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readLong(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
