/*
 * Describes one scanned Wi-Fi network and makes it a Parcelable so it can be passed between
 * components. writeToParcel and CREATOR must use the same field order: ssid, bssid, rssi,
 * connected and hidden as ints, then capabilities. Helper methods rank the signal strength and
 * classify the security type from the capabilities text.
 */
package app.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * WiFi信息
 */
data class WifiInfo2(
    // 基础信息
    val ssid: String,
    val bssid: String,
    val rssi: Int,
    var connected: Boolean,
    var hidden: Boolean,
    val capabilities: String
) : Parcelable {
    // 获取信号强度级别
    fun getSignalLevel(): Int {
        // A lower number means a stronger signal. For example, rssi -65 gives 1, -75 gives 2 and
        // -95 gives 4. The comparisons are strict, so exactly -70 gives 2, and any value at or
        // below -100 gives 5.
        return when {
            rssi > -70 -> 1
            rssi > -80 -> 2
            rssi > -90 -> 3
            rssi > -100 -> 4
            else -> 5
        }
    }

    // 获取安全类型
    fun getSecurityType(): Int {
        // The checks run in order and the first match wins. Capabilities text containing several
        // markers gets the earliest matching code, and text matching none gives 1.
        when {
            capabilities.contains(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 15)) -> return 2
            capabilities.contains(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 118)) -> return 4
            capabilities.contains(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 77)) -> return 3
            else -> return 1
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 141)).append(ssid)
            .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 91))
            .append(bssid)
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 1)).append(rssi)
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 27)).append(connected)
            .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 228)).append(hidden)
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 152)).append(capabilities)
        return ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooooO000(byteArrayOf(), 179, builder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(ssid)
        dest.writeString(bssid)
        dest.writeInt(rssi)
        // Booleans are written as 1 or 0. createFromParcel turns any nonzero value back into true.
        dest.writeInt(if (connected) 1 else 0)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeString(capabilities)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WifiInfo2> {
            override fun createFromParcel(parcel: Parcel): WifiInfo2 {
                // Fields are read in exactly the order writeToParcel wrote them. A null string
                // read here throws instead of producing an empty value.
                return WifiInfo2(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WifiInfo2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
