package support.core.utils.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends the call in the background; [onResult] gets the body, or null when the call fails. */
fun <T> Call<T>.enqueueSafely(onResult: (T?) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = onResult(response.body())

        override fun onFailure(call: Call<T>, t: Throwable) = onResult(null)
    })
}
