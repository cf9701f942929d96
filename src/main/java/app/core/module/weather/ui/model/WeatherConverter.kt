/*
 * Maps the forecast model to WeatherInfo, a summary string to Text and day summaries to Days.
 * Every temperature is rounded to a whole number and given a degree sign.
 */
package app.core.module.weather.ui.model

import weather.api.model.FloatSummary
import weather.api.model.WeatherForecast
import kotlin.math.roundToInt

/** Turns the weather data into what the views show. */
class WeatherConverter {

    fun toInfo(forecast: WeatherForecast): WeatherInfo = WeatherInfo().apply {
        // Takes the first skycon08h20h entry. With no list or no entry, the description stays null
        // and the sky becomes empty.
        val sky = forecast.skycon08h20h?.firstOrNull()?.value
        setWeatherDesc(sky)
        setSky(sky.orEmpty())
        // Without a first temperature entry, all three temperature fields keep their empty
        // defaults.
        forecast.temperature?.firstOrNull()?.let { day ->
            setTemperature(degrees(day.avg))
            setTempMin(degrees(day.min))
            setTempMax(degrees(day.max))
        }
    }

    fun toText(summary: String) = Text(summary)

    fun extract(days: List<FloatSummary>) = Days(days.map { DayTemp(degrees(it.min), degrees(it.max)) })

    /**
     * Rounds through roundToInt, so 21.5 becomes "22°" and -0.4 becomes "0°". A null value gives
     * an empty string.
     */
    private fun degrees(value: Float?) = value?.let { "${it.roundToInt()}\u00b0" }.orEmpty()

    class Text(val summary: String)

    class Days(val items: List<DayTemp>?)

    class DayTemp(private val min: String, private val max: String) {
        fun getTempMin() = min
        fun getTempMax() = max
    }
}
