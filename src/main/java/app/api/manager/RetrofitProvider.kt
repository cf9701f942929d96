package app.api.manager

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The HTTP client and Retrofit of the rule-database update; the `db.api.url` setting names the clean API. */
class RetrofitProvider private constructor() {

    val httpClient: OkHttpClient = OkHttpClient()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("db.api.url", "http://localhost/"))
        .client(httpClient)
        .build()

    companion object {
        private val lazyInstance by lazy { RetrofitProvider() }

        @JvmStatic
        fun getInstance(): RetrofitProvider = lazyInstance
    }
}
