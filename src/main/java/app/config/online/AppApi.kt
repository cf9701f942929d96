package app.config.online

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The online-config server. */
interface AppApi {

    /** The session config under [path] of the base URL, with the server time it was made at. */
    @GET
    fun fetchConfig(@Url path: String?): Observable<ConfigResponse>

    class ConfigResponse(val timestamp: Long = 0L, val serializedSession: String = "")
}
