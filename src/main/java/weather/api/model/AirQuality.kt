/*
 * Gson model for air quality, keeping pm25 as untyped values and aqi as ResultWrapper entries.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

class AirQuality {
    @SerializedName("pm25")
    private var pm25: List<Any>? = null

    @SerializedName("aqi")
    val aqi: List<ResultWrapper>? = null
}
