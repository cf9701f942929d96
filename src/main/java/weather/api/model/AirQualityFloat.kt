/*
 * Air quality variant in which pm25 entries carry Float values and aqi entries are typed with
 * Logger.Companion; both fields are private.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName
import weather.api.Logger

class AirQualityFloat {
    @SerializedName("pm25")
    private var pm25: List<ValueEntry<Float>>? = null

    @SerializedName("aqi")
    private var aqi: List<ValueEntry<Logger.Companion>>? = null
}
