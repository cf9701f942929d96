package app.hotspot.api

import com.google.gson.annotations.SerializedName

/**
 * Wraps the raw API response from the hotspot endpoint.
 *
 * [result] holds the payload.
 */
open class ApiResponse<T> {
    @SerializedName("success")
    private val success: Int = 0

    @SerializedName("result")
    var result: T? = null
}
