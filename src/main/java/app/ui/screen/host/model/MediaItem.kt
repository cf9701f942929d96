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
    var fallback: String = Base64Decoder.decodeBase64(byteArrayOf(

), 234)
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
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            parcel.readInt()
            return MediaItem()
        }
        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
