/*
 * Retrofit call to v3/ip with a key query. It returns the raw body, leaving parsing to the caller,
 * and must run in a coroutine.
 */
package weather.api.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface IpService {

    @GET("v3/ip")
    suspend fun fetchIp(
        @Query("key") key: String
    ): ResponseBody
}
