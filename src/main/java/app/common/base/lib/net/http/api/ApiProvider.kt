/*
 * One lazily made service backed by OkHttpClient posts a JSON string to a given URL and emits the
 * reply body.
 */
package app.common.base.lib.net.http.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The app's user server: posts a user's info as JSON. */
object ApiProvider {

    /**
     * Created on the first getService call and shared afterwards, so all callers use one client.
     */
    private val sharedService by lazy { UserService(OkHttpClient()) }

    @JvmStatic
    fun getService(): UserService = sharedService

    class UserService(private val client: OkHttpClient) {
        /**
         * The blocking call runs only on subscription, on whatever scheduler the subscriber picks;
         * a code outside 200 to 299 becomes an error.
         */
        fun postUserInfo(url: String, json: String): Observable<String> = Observable.fromCallable {
            val body = json.toRequestBody("application/json".toMediaType())
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                // A missing body yields an empty string.
                response.body?.string() ?: ""
            }
        }
    }
}
