/*
 * Holds the display strings with Java-style getters and setters. Text fields start empty, while
 * the description and alert start null.
 */
package app.core.module.weather.ui.model

/** What the weather views show. */
class WeatherInfo {
    private var weatherDesc: String? = null
    private var sky: String = ""
    private var temperature: String = ""
    private var tempMin: String = ""
    private var tempMax: String = ""
    private var alert: String? = null

    fun getWeatherDesc(): String? = weatherDesc
    fun setWeatherDesc(value: String?) { weatherDesc = value }
    fun getSky(): String = sky
    fun setSky(value: String) { sky = value }
    fun getTemperature(): String = temperature
    fun setTemperature(value: String) { temperature = value }
    fun getTempMin(): String = tempMin
    fun setTempMin(value: String) { tempMin = value }
    fun getTempMax(): String = tempMax
    fun setTempMax(value: String) { tempMax = value }
    fun getAlert(): String? = alert
    /**
     * setSummary writes the field that getAlert reads back.
     */
    fun setSummary(value: String) { alert = value }
}
