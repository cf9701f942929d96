package app.di.locator

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the Retrofit service [type] for the server at [baseUrl]; the `news.api.url` setting,
 * when set, names the server instead. No server address gives no service.
 */
object ServiceLocator {

    fun <T> resolve(baseUrl: String, type: Class<T>, client: OkHttpClient?): T? {
        val url = System.getProperty("news.api.url") ?: baseUrl
        if (url.isEmpty()) return null
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client ?: OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type)
    }
}
