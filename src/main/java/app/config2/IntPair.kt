/*
 * Holds two Ints and compares them by value.
 */
package app.config2

import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderUtil

/**
 * 简单的整数对数据类。
 */
data class IntPair(
    @JvmField val first: Int,
    @JvmField val second: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntPair) return false
        return first == other.first && second == other.second
    }
    
    override fun hashCode(): Int {
        // Example: first 2 and second 3 give 31*2+3 = 65; large values wrap around on overflow.
        return 31 * first + second
    }
    
    /**
     * The text is built from decoded pieces placed around first and second, and
     * StringBuilderUtil.finish turns the builder into the returned String.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decodeBase64(byteArrayOf(), 28))
            .append(first)
            .append(Base64Decoder.decodeBase64(byteArrayOf(), 48)).append(second)
        return StringBuilderUtil.finish(byteArrayOf(117), 92, builder)
    }
}
