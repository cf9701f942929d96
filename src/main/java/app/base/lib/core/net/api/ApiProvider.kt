package app.base.lib.core.net.api

import app.config.online.SessionManager
import app.data.net.core.http.client.HttpClients
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's record of when each task was last shown, at the online session's address. */
object ApiProvider {

    private val service by lazy {
        Retrofit.Builder()
            .baseUrl(SessionManager.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(HttpClients.create(true, true))
            .build()
            .create(TimeApi::class.java)
    }

    @JvmStatic
    fun api(): TimeApi = service

    /** The record key of one item of a channel. */
    @JvmStatic
    fun buildRequest(channel: String, id: String): String = channel + id

    interface TimeApi {
        @GET("app/q_time")
        fun queryTime(@Query("key") key: String, @Query("def") defaultValue: Long): Call<Long>

        @GET("app/s_time")
        fun saveTime(@Query("key") key: String, @Query("time") time: Long): Call<ResponseBody>
    }
}
