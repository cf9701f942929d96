/*
 * Extends PrimaryHolder with a generic daily field, which stays null when "daily" is absent.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

class DailyValue<T> : PrimaryHolder<T>() {
    @SerializedName("daily")
    val daily: T? = null
}
