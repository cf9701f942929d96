/*
 * Sunrise and sunset for one day, adding a date to SunInfo.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

/** 每日日出日落（含日期） */
class SunDateInfo : SunInfo() {
    @SerializedName("date")
    private var date: String = ""
}
