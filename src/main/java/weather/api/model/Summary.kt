/*
 * Generic max, min and avg values plus the inherited date; FloatSummary fixes T to Float. Each
 * value stays null when its key is absent.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/*
    T: min max avg
 */
open class Summary<T> : DateBase() {
    @SerializedName("max")
    val max: T? = null

    @SerializedName("min")
    val min: T? = null

    @SerializedName("avg")
    val avg: T? = null
}
