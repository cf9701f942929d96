/*
 * A Parcelable record of a type number, name, tag, value and count, passed between Android
 * components. It writes its fields to a Parcel and rebuilds them through CREATOR in the same
 * order. SyncBatch writes and reads each entry through these methods, so this order also fixes the
 * batch layout.
 */
package app.sync.model

import android.os.Parcel
import android.os.Parcelable
import util.text.StringDecoder
import app.strings.ByteStringDecoder
import app.strings.StringBuilderDecoder

class SyncRecord (
    val type: Int,
    val name: String,
    val tag: String = "",
    var value: String = "",
    var count: Int = 0
): Parcelable {
    class RecordCreator : Parcelable.Creator<SyncRecord> {

        override fun createFromParcel(source: Parcel): SyncRecord {
            // Arguments are read in the order writeToParcel writes them. The !! reads hold because
            // writeToParcel only writes the non-null name, tag and value.
            return SyncRecord(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<SyncRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncRecord> = RecordCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            (other is SyncRecord)
                && type == other.type
                && name == other.name
                && tag == other.tag
                && value == other.value
                && count == other.count
        }
    }

    override fun hashCode(): Int {
        var h = type
        h = 31 * h + name.hashCode()
        h = 31 * h + tag.hashCode()
        h = 31 * h + value.hashCode()
        // Type 1 with empty strings and count 2 gives 1, 31, 961, 29791, then 923523.
        h = 31 * h + count
        return h
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 191)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 181)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 41)).append(tag)
            .append(ByteStringDecoder.decode(byteArrayOf(), 170)).append(value)
            .append(ByteStringDecoder.decode(byteArrayOf(), 23)).append(count)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(65), 104, builder)
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(tag)
        dest.writeString(value)
        dest.writeInt(count)
    }
}
