/*
 * Retrofit interface that fetches a file from a full URL as a streamed body, emitted through an
 * RxJava Observable.
 */
package app.scene.network

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 下载接口类
 */
interface DownloadApi {

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>
}
