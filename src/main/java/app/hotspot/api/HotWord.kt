package app.hotspot.api

import com.google.gson.annotations.SerializedName

/**
 * Represents a single trending keyword returned by the hotspot API.
 */
class HotWord {
    @SerializedName("keyword")
    val keyword: String = ""

    @SerializedName("searches")
    private val searchCount: Long = 0L
}
