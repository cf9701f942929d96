/*
 * Holds one GameApi with a single OkHttpClient, built the first time api() is called. Both calls
 * wrap a blocking OkHttp request in Observable.fromCallable on the io scheduler. No request is
 * sent until something subscribes, and each new subscription sends its own request. A non-2xx
 * response throws, which reaches subscribers as onError.
 */
package app.network.remote.service.http.client.api

import game.data.ResultEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The reward server: reads and saves the player's records. Its address comes from the
 * `reward.api.url` setting.
 */
object ApiProvider {

    private val service by lazy { GameApi(OkHttpClient()) }

    @JvmStatic
    fun api(): GameApi = service

    class GameApi(private val client: OkHttpClient) {

        /**
         * The system property is read on every call, so each request uses its current value; path
         * is appended as given, with no separator added.
         */
        private fun url(path: String): String = System.getProperty("reward.api.url", "") + path

        /** The record saved under [path], as the server's JSON text. */
        fun fetch(path: String): Observable<String> = Observable.fromCallable {
            client.newCall(Request.Builder().url(url(path)).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                response.body?.string() ?: ""
            }
        }.subscribeOn(Schedulers.io())

        /** Saves [json] under [path]. */
        fun upload(path: String, json: String): Observable<ResultEvent> = Observable.fromCallable {
            val body = json.toRequestBody("application/json".toMediaType())
            client.newCall(Request.Builder().url(url(path)).post(body).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                ResultEvent()
            }
        }.subscribeOn(Schedulers.io())
    }
}
