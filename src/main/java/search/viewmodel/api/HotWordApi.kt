/*
 * Builds one Retrofit client for the hot-search endpoint, with Gson for JSON and RxJava 2
 * Observables for results.
 */
package search.viewmodel.api

import app.hotspot.api.ApiResponse
import app.hotspot.api.TopWordsResult
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The hot-search words server; the `search.api.url` setting, when set, names the server instead.
 */
object HotWordApi {

    interface Service {
        /**
         * Relative path, resolved against the base URL, which Retrofit requires to end in a slash.
         */
        @GET("mobile_v2/buzz/hotspot")
        fun getHotWords(): Observable<ApiResponse<TopWordsResult>>
    }

    /**
     * Built on first read of service, then reused.
     */
    val service: Service by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("search.api.url") ?: "https://top.baidu.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Service::class.java)
    }
}
