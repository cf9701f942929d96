/*
 * Wraps each response body passing through the OkHttp chain so that reading it reports progress to
 * the given listener.
 */
package app.ui.common.progress

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 下载拦截器
 */
class ProgressInterceptor(val listener: ProgressListener) : Interceptor
{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response
    {
        val originalResponse = chain.proceed(chain.request())
        // Only the body is swapped; a response without a body fails the non-null assertion.
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, listener))
            .build()
    }
}
