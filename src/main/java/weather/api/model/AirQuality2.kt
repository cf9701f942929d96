/*
 * Gson maps an air-quality JSON object onto this class: an aqi holder with chn and usa numbers,
 * five pollutant floats plus co, and a description holder with chn and usa strings. Every property
 * has a default, so Gson can use the no-arg constructor, and keys missing from the JSON keep 0f,
 * "" or null.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/**
 * 空气质量
 */
class AirQuality2 {
    /**
     * Stays null when the JSON has no "aqi" key, so callers must null-check it before reading chn.
     */
    @SerializedName("aqi")
    val aqi: AqiIndex? = null

    @SerializedName("pm25")
    private var pm25 = 0f

    @SerializedName("pm10")
    private var pm10 = 0f

    @SerializedName("o3")
    private var o3 = 0f

    @SerializedName("no2")
    private var no2 = 0f

    @SerializedName("so2")
    private var so2 = 0f

    @SerializedName("co")
    private var co = 0f

    @SerializedName("description")
    private var description: AqiDescription? = null

    /**
     * Outside this class, only chn can be read; usa is private.
     */
    class AqiIndex {
        @SerializedName("chn")
        val chn = 0f

        @SerializedName("usa")
        private var usa = 0f
    }

    class AqiDescription {
        @SerializedName("chn")
        private var chn = ""

        @SerializedName("usa")
        private var usa = ""
    }
}
