/*
 * Gson maps two air readings, local and nearest, onto this class. Each nested class sets all its
 * fields to defaults. Both holders start as fresh instances, so if the "local" or "nearest" key is
 * missing, the holder keeps its empty-string and 0f fields.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

class AirReport {
    @SerializedName("local")
    private var local: LocalReading = LocalReading()

    @SerializedName("nearest")
    private var nearest: NearestReading = NearestReading()

    class LocalReading {
        @SerializedName("status")
        private var status: String = ""

        @SerializedName("datasource")
        private var datasource: String = ""

        @SerializedName("intensity")
        private var intensity = 0f
    }

    class NearestReading {
        @SerializedName("status")
        private var status: String = ""

        /**
         * Both distance and intensity stay 0f when the key is absent, so a 0f here can also mean
         * the value was missing.
         */
        @SerializedName("distance")
        private var distance: Float = 0f

        @SerializedName("intensity")
        private var intensity = 0f
    }
}
