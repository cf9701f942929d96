/*
 * Generic base holding one private primary string; no field here uses T.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

open class PrimaryHolder<T> {
    @SerializedName("primary")
    private var primary: String = ""
}
