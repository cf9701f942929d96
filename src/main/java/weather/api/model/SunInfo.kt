/*
 * Sunrise and sunset each wrap a time string. Both objects exist by default, so callers reach time
 * without a null check unless the reply sets them to null.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/** 日出日落公共信息 */
open class SunInfo {
    @SerializedName("sunrise")
    val sunrise: Sunrise = Sunrise()

    @SerializedName("sunset")
    val sunset: Sunset = Sunset()

    class Sunrise {
        @SerializedName("time")
        val time: String = ""
    }

    class Sunset {
        @SerializedName("time")
        val time: String = ""
    }
}
