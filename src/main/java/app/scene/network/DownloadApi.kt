package app.scene.network

import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.ooo0OoO_2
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
    fun downloadFile(@Url fileUrl: String): ooo0OoO_2<ResponseBody>
}
