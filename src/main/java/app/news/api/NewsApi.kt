/*
 * Declares Retrofit GET endpoints for the news feed: the tab categories, the message list for one
 * category, and a news list from a second path. Each call sends the same identifying query
 * parameters (lsn, appVer, pid, cha, appid), and getMessages also adds ctype. Each returns an
 * ApiCall that wraps either HttpResponse or HttpResponseWarp.
 */
package app.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import lib.base.core.net.ApiCall
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The vgtype value is fixed in each path, so getNewsTabs and getMessages share one endpoint and
 * differ only by that value and by ctype.
 */
interface NewsApi {

    /**
     * 获取分类视图.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun getNewsTabs(
        @Query("lsn") lsn: String,
        @Query("appVer") versionName: String,
        @Query("pid") packageName: String,
        @Query("cha") channel: String,
        @Query("appid") appId: String
    ): ApiCall<HttpResponse<List<NewsCate>>>

    /**
     * 获取新闻列表.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") cate: String,
        @Query("pid") packageName: String,
        @Query("cha") channel: String,
        @Query("appid") appId: String
    ): ApiCall<HttpResponseWarp<List<News>>>

    /**
     * 获取新闻.
     */
    @GET("qihooApi/v4")
    fun getNews(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") packageName: String,
        @Query("cha") channel: String,
        @Query("appid") appId: String
    ): ApiCall<HttpResponseWarp<List<News>>>
}
