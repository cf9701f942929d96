/*
 * Retrofit service for the feed backend, with three GET calls that share the list-sequence,
 * app-version, page, channel and app-id query parameters and return Observables that make the
 * request when subscribed. The feed and message calls wrap post lists in ResultHolder for
 * TabListMapper to unwrap, while the tab call returns TabEntry lists directly in ApiResponse.
 */
package app.di.factories

import app.hotspot.api.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TabApi {
    @GET("qihooApi/v4")
    fun getMainFeed(
        @Query("lsn") listSeq: String,
        @Query("appVer") appVersion: String,
        @Query("pid") pageId: String,
        @Query("cha") channel: String,
        @Query("appid") appId: String
    ): Observable<ResultHolder<List<PostInfo>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(
        @Query("lsn") listSeq: String,
        @Query("appVer") appVersion: String,
        @Query("ctype") contentType: String,
        @Query("pid") pageId: String,
        @Query("cha") channel: String,
        @Query("appid") appId: String
    ): Observable<ResultHolder<List<PostInfo>>>

    @GET("msgApi/v4?vgtype=getTab")
    fun getTabs(
        @Query("lsn") listSeq: String,
        @Query("appVer") appVersion: String,
        @Query("pid") pageId: String,
        @Query("cha") channel: String,
        @Query("appid") appId: String
    ): Observable<ApiResponse<List<TabEntry>>>
}
