/*
 * A Parcelable record with a type number, a name, a tag, a value and a count, rebuilt from a
 * Parcel through CREATOR in the order writeToParcel writes its fields. SyncBatch writes and reads
 * each of its entries through these methods, so this field order also fixes the batch layout.
 * equals and hashCode cover all five fields.
 */
package app.sync.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.ByteStringDecoder
import app.strings.StringBuilderDecoder

class SyncBatch (
    val entries: List<SyncRecord>,
    val timestamp: Long
): Parcelable {
    companion object DEFAULT {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncBatch> = BatchCreator()
    }

    class BatchCreator : Parcelable.Creator<SyncBatch> {
        override fun createFromParcel(parcel: Parcel): SyncBatch {
            // Reads in exactly the order writeToParcel writes: the entry count, each record, then
            // the timestamp. A negative count makes the ArrayList constructor throw.
            var i = parcel.readInt()
            val entries = ArrayList<SyncRecord>(i)
            // Counts down from the stored size, so a count of 0 yields an empty list and the
            // timestamp is read straight away.
            while (i != 0) {
                entries.add(SyncRecord.CREATOR.createFromParcel(parcel))
                i--
            }

            return SyncBatch(entries, parcel.readLong())
        }

        override fun newArray(size: Int): Array<SyncBatch?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            (other is SyncBatch)
                && entries == other.entries
                && timestamp == other.timestamp
        }
    }

    override fun hashCode(): Int {
        var h = entries.hashCode()
        // With no entries the list hash is 1, so timestamp 5 gives 31 * 1 + 5 = 36.
        h = 31 * h + timestamp.hashCode()
        return h
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 124)).append(entries)
            .append(ByteStringDecoder.decode(byteArrayOf(), 44)).append(timestamp)
        return StringBuilderDecoder.finish(byteArrayOf(), 68, builder)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entries.size)
        for (each in entries) {
            each.writeToParcel(parcel, 0)
        }
        parcel.writeLong(timestamp)
    }
}
