/*
 * Sends the request's values through the cleanDb call on a background coroutine, then clears force
 * and proceeds, whether the call succeeds or fails.
 */
package app.download.task

import app.lottie.codec.Base64Decoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FetchDataInterceptor : Interceptor {
    /**
     * The service is built once, on first use.
     */
    private val apiLazy = lazy(ApiServiceFactory)

    override fun intercept(chain: Interceptor.InterceptorChain) {
        val request = chain.request
        val values = request.values
        // intercept returns before the network call ends.
        GlobalScope.launch {
            try {
                apiLazy.value.cleanDb(formData = values)
                request.force = false
                chain.proceed(request)
            } catch (e: Exception) {
                request.force = false
                chain.proceed(request)
            }
        }
    }

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 221)
        }
    }
}
