/*
 * Base class with a "date" string, empty when absent; Summary and ValueWrapper extend it.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/**
 * 日期
 */
open class DateBase {
    @SerializedName("date")
    private var date: String = ""
}
