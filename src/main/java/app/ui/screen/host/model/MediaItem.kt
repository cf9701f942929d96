/*
 * Holds one media entry's display fields and carries them across Android parcels. writeToParcel
 * and CREATOR.createFromParcel must stay in step: a leading int, nineteen strings in one array,
 * then type, tags, the selected flag and timestamp. callback is never written, so an item read
 * from a parcel has it null.
 */
package app.ui.screen.host.model

import android.os.Parcel
import android.os.Parcelable
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import core.text.StringDecoder

class MediaItem : Parcelable {

    var link: String? = null
    var cover: String? = null
    var type: Int = 0
    var title: String? = null
    /**
     * fallback and category must stay non-null: the reader asserts non-null on their array slots,
     * 3 and 18.
     */
    var fallback: String = Base64Decoder.decodeBase64(byteArrayOf(

), 234)
    /**
     * Lives only on the instance; parcel copies lose it.
     */
    @Transient
    var callback: ActionConsumer<ViewSnapshot>? = null
    var AwardRangeSource: String? = null
    var money: String? = null
    var maxAmount: String? = null
    var label: String? = null
    var tags: List<String>? = null
    var selected : Boolean = false
    var headline: String? = null
    var description: String? = null
    var source: String? = null
    var timestamp: Long = 0L
    var subtitle: String? = null
    var count: String? = null
    var updateTime: String? = null
    var sourceName: String? = null
    var baiduLogoUrl: String? = null
    var brandName: String? = null
    var extra: String? = null
    var category: String = ""

    /**
     * Shows only type, link, label, AwardRangeSource, cover, tags and title.
     */
    override fun toString(): String {
        return "${StringDecoder.decodeBytes(byteArrayOf(

), 102)}$type${StringDecoder.decodeBytes(byteArrayOf(

), 109)}$link${Base64Decoder.decodeBase64(byteArrayOf(

), 29)}$label${StringDecoder.decodeBytes(byteArrayOf(

), 165)}$AwardRangeSource${StringDecoder.decodeBytes(byteArrayOf(

), 150)}$cover${Base64Decoder.decodeBase64(byteArrayOf(

), 97)}$tags${StringDecoder.decodeBytes(byteArrayOf(

), 69)}$title)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader consumes and drops this int; removing it here would shift every later read.
        dest.writeInt(1)
        // Slot order is shared with createFromParcel: a new field is appended here and read at the
        // same index there, as category is entry 19, s[18].
        dest.writeStringArray(arrayOf(link, cover, title, fallback, AwardRangeSource, money, maxAmount, label, headline, description,
            source, subtitle, count, updateTime, sourceName, baiduLogoUrl, brandName, extra, category))
        dest.writeInt(type)
        dest.writeStringList(tags)
        // Any non-zero value reads back as true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            parcel.readInt()
            return MediaItem().apply {
                val s = parcel.createStringArray()!!
                link = s[0]; cover = s[1]; title = s[2]; fallback = s[3]!!; AwardRangeSource = s[4]; money = s[5]; maxAmount = s[6]
                label = s[7]; headline = s[8]; description = s[9]; source = s[10]; subtitle = s[11]; count = s[12]
                updateTime = s[13]; sourceName = s[14]; baiduLogoUrl = s[15]; brandName = s[16]; extra = s[17]; category = s[18]!!
                type = parcel.readInt()
                tags = parcel.createStringArrayList()
                selected = parcel.readInt() != 0
                timestamp = parcel.readLong()
            }
        }
        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
