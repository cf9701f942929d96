/*
 * Daily forecast call that sends longitude as x and latitude as y, both as strings. It returns the
 * unparsed body from a suspend function.
 */
package weather.api.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {

    @GET("cy/daily/v4")
    suspend fun fetchDaily(
        @Query("x") lng: String,
        @Query("y") lat: String
    ): ResponseBody
}
