/*
 * Builds a key from a millisecond timestamp: the prefix, then the TTL or a fixed label for -1,
 * then a suffix picked by whether the timestamp is within the TTL of now.
 */
package app.console.state

import app.lottie.codec.Base64Decoder
import app.text.StringBuilderHelper
import io.reactivex.functions.Function
import text.codec.StringDecoder

class CacheKeyMapper(private val ttlSeconds: Long, private val prefix: String) : Function<Long, String> {
    override fun apply(t: Long): String {
        val l: Long = t
        val fallback = Base64Decoder.decodeBase64(byteArrayOf(), 105)
        // A TTL of zero or below, -1 included, always takes the fallback suffix.
        val suffix = if (ttlSeconds <= 0) fallback else {
            val now = System.currentTimeMillis()
            // With abs, a future timestamp counts by its distance too; e.g. TTL 60 and t 30,000 ms
            // from now gives age 30, so the fresh suffix is used.
            val ageSeconds = Math.abs(now - l) / 1000
            if (ageSeconds < ttlSeconds) StringDecoder.decodeBytes(byteArrayOf(), 84) else fallback
        }
        // -1 is shown with its own label instead of the number
        val ttlPart = if (ttlSeconds == -1L) Base64Decoder.decodeBase64(byteArrayOf(), 52) else ttlSeconds.toString()
        val builder = StringBuilder().apply { append(prefix) }
        StringBuilderHelper.appendDecoded(byteArrayOf(), 108, builder, ttlPart)
        return StringBuilderHelper.buildDecoded(byteArrayOf(), 78, builder, suffix)
    }
}
