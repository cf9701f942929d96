/*
 * Holds the shared, lazily built pieces used for reporting: a Retrofit service aimed at
 * SessionManager.baseUrl with Gson conversion, the default MMKV store and a config value, plus
 * encoded key strings and an enable flag. Each lazy holder builds its object on the first read of
 * its value, so nothing touches the network stack or storage until a caller needs it.
 */
package app.ads.core.load.fragment

import adapters.call.base.factory.CallAdapterFactories
import app.config.online.SessionManager
import app.common.lib.core.network.HttpClients
import app.common.lib.core.network.config.ConfigValueFactory
import app.json.mapping.annotation.ConfigKey
import com.tencent.mmkv.MMKV
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import runtime.core.base.dispatch.DispatchDefaults
import strings.codec.StringDecoder

/**
 * 上报
 */
object ReportClient {

    @JvmField
    val reportKey = StringDecoder.decodeBytes(byteArrayOf(
    ), 123)

    /**
     * Volatile so a change made on one thread is seen by readers on other threads; it starts as
     * false.
     */
    @Volatile
    @JvmField
    var reportEnabled = false

    @JvmField
    val valueKey = StringDecoder.decodeBytes(byteArrayOf(
    ), 6)
    const val retryLimit = 5

    @JvmField
    val settingsLazy = lazy {
        ConfigValueFactory.fromString(
            StringDecoder.decodeBytes(byteArrayOf(
            ), 59)
        )
    }

    @JvmField
    val mmkvLazy = lazy {
        MMKV.defaultMMKV()
    }

    @JvmField
    val apiLazy = lazy {
        // Built once, on first use, so the base URL is whatever SessionManager held at that
        // moment.
        val client = HttpClients.create(true, true)
        Retrofit.Builder()
            .baseUrl(SessionManager.baseUrl)
            .addCallAdapterFactory(CallAdapterFactories.create(DispatchDefaults.DEFAULT))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

            .create(ReportApi::class.java)
    }

    interface ReportApi {
        /**
         * Sends the value as the value query parameter; being suspend, it must be called from a
         * coroutine.
         */
        @GET("app/r_report")
        suspend fun postReport(
            @Query("value") value: String
        ): ReportResponse
    }


    class ReportResponse {
        /**
         * Stays -1 until a response sets it, and the private setter keeps callers from changing
         * it.
         */
        @ConfigKey("code")
        var statusCode: Int = -1
            private set

        override fun toString(): String {
            return StringBuilder()
                .append(StringDecoder.decodeBytes(byteArrayOf(
                ), 1))
                .append(statusCode)
                .append(')')
                .toString()
        }
    }
}
