/*
 * Holds the state of a lottery screen: mutable settings plus a list of Award entries, each with
 * progress counts and a claim flag that the list adapter reads. Both toString overrides join
 * decoded labels with the field values, then pass the builder to BuilderStringDecoder to produce
 * the final text.
 */
package app.lottery.model

import com.textcodec.builder.support.BuilderStringDecoder
import com.textcodec.keyed.bytes.impl.ByteStringDecoder
import stringcodec.runtime.StringDecoder

/**
 * Defaults: enabled is true, pageSize and maxCount are 30, and timestamp is taken in milliseconds
 * when the instance is built; awards has no default and must be passed.
 */
data class LotteryState(
    var enabled: Boolean = true,
    var pageSize: Int = 30,
    var maxCount: Int = 30,
    var timestamp : Long = System.currentTimeMillis(),
    var awards: List<Award>
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decodeBase64(byteArrayOf(), 178)).append(enabled)
            .append(ByteStringDecoder.decodeBase64(byteArrayOf(), 18)).append(pageSize)
            .append(ByteStringDecoder.decodeBase64(byteArrayOf(), 245)).append(maxCount)
            .append(StringDecoder.decodeBytes(byteArrayOf(), 100)).append(timestamp)
            .append(ByteStringDecoder.decodeBase64(byteArrayOf(), 66)).append(awards)
        // Appending awards calls List.toString, which uses each Award's own toString below.
        return BuilderStringDecoder.finishToString(byteArrayOf(), 113, builder)
    }

    data class Award(
        var ticketCount: Int,
        var current: Int,
        var total: Int,
        var claimable: Boolean
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decodeBytes(byteArrayOf(), 29)).append(ticketCount)
                .append(StringDecoder.decodeBytes(byteArrayOf(), 61)).append(current)
                .append(ByteStringDecoder.decodeBase64(byteArrayOf(), 241)).append(total)
                .append(ByteStringDecoder.decodeBase64(byteArrayOf(), 6)).append(claimable)
            return BuilderStringDecoder.finishNestedToString(byteArrayOf(-78), 155, builder)
        }
    }
}
