/*
 * Gson maps a forecast onto this class: a status string, two skycon lists of dated string values,
 * and a list of FloatSummary temperature entries. Each list stays null when its key is absent, so
 * callers must null-check it before iterating.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/**
 * 天气
 */
class WeatherForecast {
    @SerializedName("status")
    private var status: String = ""

    /**
     * skycon
     */
    @SerializedName("skycon")
    private var skycon: List<ValueWrapper<String>>? = null

    /**
     * skycon_08h_20h
     */
    @SerializedName("skycon_08h_20h")
    val skycon08h20h: List<ValueWrapper<String>>? = null

    /**
     * temperature
     */
    @SerializedName("temperature")
    val temperature: List<FloatSummary>? = null
}
