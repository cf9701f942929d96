package app.hotspot.api

import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.ooo0OoO_2
import retrofit2.http.GET

/**
 * Retrofit interface for fetching the hotspot list from the public API.
 */
interface HotspotService {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): ooo0OoO_2<ApiResponse<TopWordsResult>>
}
