package core.network.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object AppHttpClient {

    /** A client for the app's HTTP services; [retry] retries a failed connection, [redirects] follows redirects. */
    @JvmStatic
    fun create(retry: Boolean, redirects: Boolean): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .retryOnConnectionFailure(retry)
        .followRedirects(redirects)
        .build()
}
