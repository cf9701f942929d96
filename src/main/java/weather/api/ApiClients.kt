/*
 * Builds one OkHttp client and two Retrofit services that share it, all created lazily on first
 * access. Each service's base URL comes from a decoder call and falls back to the
 * "weather.api.url" system property when that decoded value is empty.
 */
package weather.api

import app.lottie.codec.Base64Decoder
import codec.strings.StringDecoder
import core.network.http.AppHttpClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import weather.api.service.IpService
import weather.api.service.WeatherService

class ApiClients {

    val okHttpClient: OkHttpClient by lazy {
        AppHttpClient.create(true, false)
    }

    /**
     * Retrofit's baseUrl rejects a string that is not a valid URL. If both sources are empty, the
     * first access to this service throws instead of building it.
     */
    val ipService by lazy {
        Retrofit.Builder()
            .baseUrl(Base64Decoder.decode(byteArrayOf(), 143).ifEmpty { System.getProperty("weather.api.url", "") })
            .client(okHttpClient)
            .build()
            .create(IpService::class.java)
    }

    val weatherService by lazy {
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 253).ifEmpty { System.getProperty("weather.api.url", "") })
            .client(okHttpClient)
            .build()
            .create(WeatherService::class.java)
    }

    companion object {
        /**
         * A process-wide instance created on first access. Its services are also built only when
         * first used.
         */
        val instance by lazy { ApiClients() }
    }
}
