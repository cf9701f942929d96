/*
 * Generic Gson envelope for API replies: metadata fields around a result whose type T is fixed by
 * subclasses such as GenericResponse.
 */
package weather.api.model

import com.google.gson.annotations.SerializedName

open class ApiResponse<T> {
    @SerializedName("status")
    private var status: String = ""

    @SerializedName("api_version")
    private var apiVersion: String = ""

    @SerializedName("api_status")
    private var apiStatus: String = ""

    @SerializedName("lang")
    private var lang: String = ""

    @SerializedName("unit")
    private var unit: String = ""

    @SerializedName("timezone")
    private var timezone: String = ""

    @SerializedName("server_time")
    private var serverTime: Long = 0L

    /**
     * Defaults to two zeros and is replaced as a whole when the reply has a location array.
     */
    @SerializedName("location")
    private var location: FloatArray = floatArrayOf(0f, 0f)

    /**
     * Stays null when the reply has no result field.
     */
    @SerializedName("result")
    val result: T? = null

    /**
     * Mapped to an empty JSON key, so it is filled only if the reply has a member with that exact
     * name.
     */
    @SerializedName("")
    private var code: Int = 0
}
