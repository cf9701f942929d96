package app.hotspot.api

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * Retrofit interface for fetching the hotspot list from the public API.
 */
interface HotspotService {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): Observable<ApiResponse<TopWordsResult>>
}
