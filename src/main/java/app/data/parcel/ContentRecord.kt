/*
 * Holds one track's metadata as an Android Parcelable so that it can pass through a Parcel.
 * writeToParcel and the CREATOR companion must write and read the same ten fields in the same
 * order, because a Parcel carries no field names. equals and hashCode cover all ten fields.
 * toString and the two prefix checks only read the fields and change nothing.
 */
package app.data.parcel

import android.os.Parcel
import android.os.Parcelable
import app.text.builder.core.StringBuilderDecoder
import app.text.codec.core.impl.TextDecoder
import common.codec.StringDecoder

/**
 * Every field except position and comment defaults to zero or an empty string. CREATOR passes all
 * ten values by position, so a record read from a Parcel never uses these defaults.
 */
class ContentRecord(
    val trackId: Long? = 0,
    val title: String? = "",
    val artist: String? = "",
    val duration: Long? = 0,
    val coverUrl: String? = "",
    val position: Long = 0,
    val album: String? = "",
    val genre: String? = "",
    val year: String? = "",
    val comment: String? = null,
) : Parcelable {

    /**
     * This is false when coverUrl is null, because the safe call yields null and null == true is
     * false.
     */
    val hasUrlPrefix: Boolean
        get() = coverUrl?.startsWith(StringDecoder.decode(byteArrayOf(), 67)) == true

    val hasAltUrlPrefix: Boolean
        get() = coverUrl?.startsWith(TextDecoder.decode(byteArrayOf(), 226)) == true

    /**
     * trackId and duration go through writeValue, which records a type tag so that a null Long
     * survives the round trip. position is non-null and uses the plain writeLong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeValue(trackId)
            writeString(title)
            writeString(artist)
            writeValue(duration)
            writeString(coverUrl)
            writeLong(position)
            writeString(album)
            writeString(genre)
            writeString(year)
            writeString(comment)
        }

    /**
     * Returning zero marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentRecord) return false

        if (trackId != other.trackId) return false
        if (title != other.title) return false
        if (artist != other.artist) return false
        if (duration != other.duration) return false
        if (coverUrl != other.coverUrl) return false
        if (position != other.position) return false
        if (album != other.album) return false
        if (genre != other.genre) return false
        if (year != other.year) return false
        return comment == other.comment
    }

    /**
     * Null fields count as 0, matching equals field for field. A record with every nullable field
     * null and position 0 hashes to 0, since each step is 31 * 0 + 0.
     */
    override fun hashCode(): Int {
        var result = trackId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (artist?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        result = 31 * result + (album?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each decoded label is followed by its field value, and a null field is appended as the
        // text null.
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 174)).append(trackId)
            append(StringDecoder.decode(byteArrayOf(), 104)).append(title)
            append(TextDecoder.decode(byteArrayOf(), 41)).append(artist)
            append(StringDecoder.decode(byteArrayOf(), 197)).append(duration)
            append(TextDecoder.decode(byteArrayOf(), 223)).append(coverUrl)
            append(TextDecoder.decode(byteArrayOf(), 220)).append(position)
            append(TextDecoder.decode(byteArrayOf(), 24)).append(album)
            append(TextDecoder.decode(byteArrayOf(), 187)).append(genre)
            append(StringDecoder.decode(byteArrayOf(), 210)).append(year)
            append(TextDecoder.decode(byteArrayOf(), 121)).append(comment)
        }
        // The decoder appends the closing part and returns the finished text.
        return StringBuilderDecoder.build(byteArrayOf(), 126, builder)
    }

    companion object CREATOR : Parcelable.Creator<ContentRecord> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                // readValue returns null where writeValue stored null. The as? cast also yields
                // null for any non-Long value instead of throwing.
                ContentRecord(
                    readValue(Long::class.java.classLoader) as? Long,
                    readString(),
                    readString(),
                    readValue(Long::class.java.classLoader) as? Long,
                    readString(),
                    readLong(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

        override fun newArray(size: Int): Array<ContentRecord?> {
            return arrayOfNulls(size)
        }

    }
}
