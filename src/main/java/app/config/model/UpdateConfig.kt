/*
 * Holds update settings that Gson reads under short JSON keys and that pass through Android
 * parcels as a marker followed by the four constructor fields.
 */
package app.config.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
open class UpdateConfig(
    @field:SerializedName("t") // Type parameter is 't'
    val type: Int = 0,
    @field:SerializedName("update")
    var updateTime: Long = 0L,
    @field:SerializedName("ra")
    val rewardedAd: Boolean = false,
    @field:SerializedName("iac")
    val interstitialAd: Boolean = false
) : Parcelable {

    /**
     * Gson skips transient fields and the parcel never carries them, so a copy rebuilt from a
     * parcel has forced false and version 0.
     */
    @Transient
    var forced: Boolean = false // Default value for forced
    @Transient
    var version: Int = 0 // Default value for version

    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A presence marker, then the fields
        dest.writeInt(1)
        dest.writeInt(type)
        dest.writeLong(updateTime)
        dest.writeInt(if (rewardedAd) 1 else 0)
        dest.writeInt(if (interstitialAd) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateConfig> = object : Parcelable.Creator<UpdateConfig> {
            override fun createFromParcel(parcel: Parcel): UpdateConfig? {
                // Kotlin evaluates arguments left to right, so the reads follow the write order. A
                // zero marker yields null instead of an instance.
                return if (parcel.readInt() != 0) UpdateConfig(parcel.readInt(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0) else null
            }
            override fun newArray(size: Int): Array<UpdateConfig?> = arrayOfNulls(size)
        }
    }
}
