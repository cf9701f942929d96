/*
 * Holds wind speed and direction floats, both 0f when their keys are absent; the class is open for
 * subclassing.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

open class Wind {
    @SerializedName("speed")
    val speed = 0f

    @SerializedName("direction")
    val direction = 0f
}
