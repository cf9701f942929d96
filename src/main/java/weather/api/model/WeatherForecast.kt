package weather.api.model

import ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0.o000O

/**
 * 天气
 */
class WeatherForecast {
    @o000O("status")
    private var status: String = ""

    /**
     * skycon
     */
    @o000O("skycon")
    private var skycon: List<ValueWrapper<String>>? = null

    /**
     * skycon_08h_20h
     */
    @o000O("skycon_08h_20h")
    val skycon08h20h: List<ValueWrapper<String>>? = null

    /**
     * temperature
     */
    @o000O("temperature")
    val temperature: List<FloatSummary>? = null
}
