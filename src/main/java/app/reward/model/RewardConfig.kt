/*
 * Timed record holding a reward limit and an enabled flag, compared by value over both fields,
 * with a refresh that restores the limit.
 */
package app.reward.model

import app.data.json.TimedRecord
import app.di.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import app.strings.StringDecoder

class RewardConfig(
    var limit: Int  = 50,
    var enabled: Boolean = true
) : TimedRecord() {
    /**
     * The base refresh runs first, and only limit is then changed; enabled keeps its value.
     */
    override fun refresh() {
        super.refresh()
        limit = 50 //  刷新时重置为50
    }

    override fun toString(): String {
        // Appends labelled limit and enabled values, then passes the builder to
        // StringBuilderDecoder for a final decoded addition.
        val builder = StringBuilder().apply {
            append(StringDecoder.decodeStringWithDynamicKey(byteArrayOf(), 196)).append(limit)
            append(Base64Decoder.decode(byteArrayOf(), 181)).append(enabled)
        }
        return StringBuilderDecoder.appendDecoded(byteArrayOf(), 10, builder)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is RewardConfig && limit == other.limit && enabled == other.enabled)
    }

    /**
     * Uses the same fields as equals; for example, limit 50 and enabled true give 50*31+1 = 1551.
     */
    override fun hashCode(): Int {
        return limit * 31 + (if (enabled) 1 else 0)
    }
}
