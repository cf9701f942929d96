package app.network

import app.data.net.core.http.client.HttpClients
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Clients for the app's Retrofit services, and a hook that may change a service's builder before it is built. */
object HttpClientFactory {

    var enabled: Boolean = false

    var retrofitConfigurer: RetrofitConfigurer? = null

    fun createClient(retry: Boolean, log: Boolean): OkHttpClient = HttpClients.create(retry, log)

    fun interface RetrofitConfigurer {
        fun configure(service: Class<*>, builder: Retrofit.Builder)
    }
}
