package app.hotspot.api

import app.json.GsonProvider
import app.network.HttpClientFactory
import app.lottie.codec.Base64Decoder
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lazily-initialised Retrofit holder for the hotspot API.
 */
object HotspotApiHolder {

    /** Lazily created [HotspotService] backed by Gson and the configured call adapter. */
    val service: Lazy<HotspotService> = lazy {
        var baseUrl = Base64Decoder.decodeBase64(byteArrayOf(), 11)
        val enabled = HttpClientFactory.enabled
        // Ensure base URL ends with a forward slash required by Retrofit.
        if (baseUrl.isNotEmpty() && baseUrl.last() != '/') baseUrl += "/"

        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))

        val client = HttpClientFactory.createClient(true, true)
        builder.client(client)
        HttpClientFactory.retrofitConfigurer?.configure(HotspotService::class.java, builder)

        builder.build().create(HotspotService::class.java)
    }
}
