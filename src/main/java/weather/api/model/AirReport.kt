package weather.api.model

import ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0.o000O

class AirReport {
    @o000O("local")
    private var local: LocalReading = LocalReading()

    @o000O("nearest")
    private var nearest: NearestReading = NearestReading()

    class LocalReading {
        @o000O("status")
        private var status: String = ""

        @o000O("datasource")
        private var datasource: String = ""

        @o000O("intensity")
        private var intensity = 0f
    }

    class NearestReading {
        @o000O("status")
        private var status: String = ""

        @o000O("distance")
        private var distance: Float = 0f

        @o000O("intensity")
        private var intensity = 0f
    }
}
