/*
 * Extends LifeIndexData.Summary and maps the "date" key to its own private string, empty by
 * default.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/**
 * 日期记录
 */
class DateRecord : LifeIndexData.Summary() {

    @SerializedName("date")
    private var date: String = ""
}
