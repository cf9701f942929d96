/*
 * Extends Wind with a datetime string read from the reply's datetime field.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

class DateTimeInfo : Wind() {
    @SerializedName("datetime")
    private var datetime: String = ""
}
