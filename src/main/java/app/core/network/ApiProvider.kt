/*
 * Builds GET requests on one lazily made OkHttpClient shared by every caller. getService gives the
 * service, request starts from a base URL, param appends path segments in call order, and
 * subscribe runs the call inside an Observable that emits the body text once. The optional
 * transformer is applied before subscribing, so it decides the threads; without it, the call runs
 * on the subscribing thread.
 */
package app.core.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** The app's server: a request on a path with its parameters, answered as text. */
object ApiProvider {

    private val sharedService by lazy { ApiService(OkHttpClient()) }

    @JvmStatic
    fun getService(): ApiService = sharedService

    class ApiService(private val client: OkHttpClient) {
        fun request(url: String): ApiRequest = ApiRequest(client, url)
    }

    class ApiRequest(private val client: OkHttpClient, private val url: String) {
        private val params = ArrayList<String>()
        private var transformer: ObservableTransformer<String, String>? = null

        /** Adds [value] to the request's path. */
        fun param(value: String): ApiRequest = apply { params += value }

        fun scheduler(transformer: ObservableTransformer<String, String>): ApiRequest = apply { this.transformer = transformer }

        fun subscribe(onNext: Consumer<in String>, onError: Consumer<in Throwable>): Disposable {
            val call = Observable.fromCallable {
                // toHttpUrl throws on a malformed base URL, and that error reaches onError. Each
                // param is encoded as one segment; for example, a base path /api with params "a"
                // and "b c" ends in /api/a/b%20c.
                val builder = url.toHttpUrl().newBuilder()
                params.forEach { builder.addPathSegment(it) }
                client.newCall(Request.Builder().url(builder.build()).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    response.body?.string() ?: ""
                }
            }
            return (transformer?.let { call.compose(it) } ?: call).subscribe(onNext, onError)
        }
    }
}
