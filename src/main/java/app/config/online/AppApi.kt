package app.config.online

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The online-config server. */
interface AppApi {

    /** The session config under [path] of the base URL, with the server time it was made at. */
    @GET
    fun fetchConfig(@Url path: String?): Observable<ConfigResponse>

    /** The "at" record for the signed request [value]. */
    @GET(".")
    fun fetchAtActive(@Query("value") value: String): Observable<ApiResponse<AtRecord>>

    class ConfigResponse(val timestamp: Long = 0L, val serializedSession: String = "") : ApiResponse<Any>()
}
