/*
 * Rewrites HTTP responses whose JSON body carries an encoded field by adding its decoded JSON
 * object back into the root. intercept reads the whole body, runs unwrapPayload, and rebuilds the
 * response with the same media type. If that throws, the original text is kept and an error event
 * is broadcast at most once every five seconds.
 */
package app.config.online.interceptor

import app.common.text.ByteStringDecoder
import app.data.EventBroadcaster
import app.config.online.ConfigDecoder
import codec.strings.StringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class ResponseUnwrapInterceptor : Interceptor {

    /**
     * Time of the last error broadcast; starting at 0 lets the first failure report at once.
     */
    private var lastReportMillis = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val body = response.body
        val mediaType = body?.contentType()
        // string() consumes the body, so a new body must be attached below; a missing body becomes
        // empty text.
        val originalBodyString = body?.string().orEmpty()

        val transformedBodyString = try {
            unwrapPayload(originalBodyString)
        } catch (e: Exception) {
            e.printStackTrace()
            val now = System.currentTimeMillis()
            // With lastReportMillis at 10000, a failure at 14000 is not reported, but one at 15000
            // is.
            if (now - lastReportMillis >= TimeUnit.SECONDS.toMillis(5)) {
                lastReportMillis = now
                // Event name is XOR-chained and decoded in place
                val eventBytes = byteArrayOf()
                var index = eventBytes.size - 1
                while (index >= 1) {
                    eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
                    index--
                }
                if (eventBytes.isNotEmpty()) eventBytes[0] = (33 xor eventBytes[0].toInt()).toByte()
                EventBroadcaster.broadcast(
                    String(eventBytes, Charsets.UTF_8),
                    mapOf(
                        ByteStringDecoder.decode(byteArrayOf(), 64) to ByteStringDecoder.decode(byteArrayOf(), 190),
                        ByteStringDecoder.decode(byteArrayOf(), 147) to e::class.java.simpleName,
                    )
                )
            }
            // The response still carries the original text when unwrapping fails.
            originalBodyString
        }

        val newResponse = response.newBuilder()
            .body(transformedBodyString.toResponseBody(mediaType))
            .build()

        return newResponse
    }

    @Throws(Exception::class)
    fun unwrapPayload(body: String): String {
        // Throws if the body is not a JSON object, and intercept catches this.
        val root = JSONObject(body)
        if (!root.has(StringDecoder.decode(byteArrayOf(), 121))) return body

        val encoded = root.getString(ByteStringDecoder.decode(byteArrayOf(), 155))
        if (encoded.isEmpty()) return body

        val decrypted = ConfigDecoder.decode(encoded)
        root.put(StringDecoder.decode(byteArrayOf(), 77), JSONObject(decrypted))
        return root.toString()
    }
}
