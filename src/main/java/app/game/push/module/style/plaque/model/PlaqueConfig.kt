/*
 * Carries up to four ad ids for successive steps, two style ints and a string map, and moves them
 * between components as a Parcelable. The creator reads the fields in exactly the order
 * writeToParcel writes them: four strings, two ints, then the keys and the values as two parallel
 * string lists.
 */
package app.game.push.module.style.plaque.model

import android.os.Parcel
import android.os.Parcelable

/** The ads of an interstitial sequence, one a step, with their show and close styles and event params. */
class PlaqueConfig(
    val firstAdId: String?,
    val secondAdId: String?,
    val thirdAdId: String?,
    val fourthAdId: String?,
) : Parcelable {

    var showStyle: Int = 0

    var closeStyle: Int = 0

    var params: Map<String, String> = emptyMap()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstAdId)
        dest.writeString(secondAdId)
        dest.writeString(thirdAdId)
        dest.writeString(fourthAdId)
        dest.writeInt(showStyle)
        dest.writeInt(closeStyle)
        // Keys and values are taken from the same map in its own iteration order, so the i-th
        // value belongs to the i-th key.
        dest.writeStringList(params.keys.toList())
        dest.writeStringList(params.values.toList())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaqueConfig> = object : Parcelable.Creator<PlaqueConfig> {
            override fun createFromParcel(parcel: Parcel): PlaqueConfig {
                val config = PlaqueConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
                config.showStyle = parcel.readInt()
                config.closeStyle = parcel.readInt()
                val keys = parcel.createStringArrayList().orEmpty()
                val values = parcel.createStringArrayList().orEmpty()
                // zip stops at the shorter list, and a null list has already become empty, which
                // gives an empty map. For example, keys [a, b] with values [1, 2] give {a=1, b=2}.
                config.params = keys.zip(values).toMap()
                return config
            }

            override fun newArray(size: Int): Array<PlaqueConfig?> = arrayOfNulls(size)
        }
    }
}
