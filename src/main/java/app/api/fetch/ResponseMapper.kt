/*
 * Turns an ApiResponse into its AtRecord payload for CacheLoadAction's chain through the shared
 * untyped instance. Any code other than 200 throws ApiResponseException, which the Rx chain
 * delivers to onError.
 */
package app.api.fetch

import app.config.online.ApiResponse
import app.config.online.AtRecord
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function
import support.text.StringDecoder

/**
 * 把 [ApiResponse] 映射成 [AtRecord]（非 200 抛 [ApiResponseException]）。
 * 纯机械转换，与缓存无关。
 */
class ResponseMapper<T, R> : Function<ApiResponse<AtRecord>, AtRecord> {

    @Throws(Throwable::class)
    override fun apply(remote1: ApiResponse<AtRecord>): AtRecord {
        if (remote1.code == 200) {
            // A 200 response with null data throws NullPointerException here, which also reaches
            // onError.
            return remote1.data!!
        }
        // The message is a decoded prefix, a space, the code, a decoded separator and the server
        // message. A null message becomes an empty string in the exception's own field.
        throw ApiResponseException(
            StringBuilder().run {
                val origin = byteArrayOf()
                var i = origin.size - 1
                while (i >= 1) {
                    origin[i] = (origin[i].toInt() xor origin[i - 1].toInt()).toByte()
                    i--
                }
                if (origin.isNotEmpty()) origin[0] = (69 xor origin[0].toInt()).toByte()
                append(String(origin, Charsets.UTF_8))
            }
                .append(' ')
                .append(remote1.code)
                .append(StringDecoder.decodeBytes(byteArrayOf(), 163))
                .append(remote1.message)
                .toString(),
            remote1.code,
            remote1.message.orEmpty()
        )
    }

    companion object {
        val instance: ResponseMapper<Any?, Any?> = ResponseMapper()
    }
}
