package weather.api.model

import ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0.o000O

/**
 * 空气质量
 */
class AirQuality2 {
    @o000O("aqi")
    val aqi: AqiIndex? = null

    @o000O("pm25")
    private var pm25 = 0f

    @o000O("pm10")
    private var pm10 = 0f

    @o000O("o3")
    private var o3 = 0f

    @o000O("no2")
    private var no2 = 0f

    @o000O("so2")
    private var so2 = 0f

    @o000O("co")
    private var co = 0f

    @o000O("description")
    private var description: AqiDescription? = null

    class AqiIndex {
        @o000O("chn")
        val chn = 0f

        @o000O("usa")
        private var usa = 0f
    }

    class AqiDescription {
        @o000O("chn")
        private var chn = ""

        @o000O("usa")
        private var usa = ""
    }
}
