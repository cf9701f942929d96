/*
 * Handles a refresh by launching a coroutine that runs three steps in order: it consumes one
 * pending refresh from a counter in KeyStrings and logs a message that includes the key,
 * decrements a preference integer stored under a session label, and moves a stored timestamp
 * earlier. The steps share no values, and each reads and writes its own stored state.
 */
package app.ads.bootstrap.session

import app.ads.bootstrap.navigation.contract.Refreshable
import app.battery.lock.rx.ReportParams
import app.data.remote.api.quota.provider.ApiProvider
import app.text.builder.core.StringBuilderDecoder
import app.text.codec.keyed.core.KeyedDecoder
import core.coroutines.ScopeDispatchers
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import util.text.StringDecoder

class RefreshWorker(private val key: Any) : Refreshable {

    /**
     * Created on first access, so the first refresh builds both helpers.
     */
    private val store: KeyStrings by lazy { KeyStrings() }
    private val config: CacheConfig by lazy { CacheConfig() }

    override fun refresh() {
        ScopeDispatchers.launch {
            // Consume one pending refresh, if any, and log it
            var count = store.readCount()
            // Decrements only a positive count, so the stored value never goes below zero.
            if (count > 0) {
                count--
                store.writeCount(count)

                val logger = ReportParams.logger()
                val builder = StringBuilder()
                val encoded = byteArrayOf()
                // Each byte is XORed with its predecessor, the first one with a fixed key
                for (index in encoded.size - 1 downTo 1) {
                    encoded[index] = (encoded[index].toInt() xor encoded[index - 1].toInt()).toByte()
                }
                if (encoded.isNotEmpty()) encoded[0] = (encoded[0].toInt() xor 202).toByte()
                builder.append(String(encoded, Charsets.UTF_8))
                StringBuilderDecoder.appendDecoded(byteArrayOf(), 136, builder, count)
                logger.log(
                    builder.append(StringDecoder.decode(byteArrayOf(), 209))
                        .append(key)
                        .append(KeyedDecoder.decode(byteArrayOf(), 178))
                        .toString()
                )
            }

            // Decrement the stored counter for the label; read failures count as zero
            val label = SessionKeys.LABEL_THREE
            if (!label.isNullOrEmpty()) {
                val costsRemaining = try {
                    // Suspends until the preference read completes; any exception, including a
                    // failed cast, yields zero and skips the write.
                    ApiProvider.prefs().getInt(label, 0).await() as Int
                } catch (e: Exception) {
                    0
                }

                if (costsRemaining > 0) {
                    ApiProvider.prefs().putInt(label, costsRemaining - 1)
                }
            }

            // Move the last timestamp back by the configured number of seconds plus one second
            val last = store.readTimestamp()
            // A source name that is not a number gives zero, which skips the adjustment.
            val deltaMs = (config.sourceName().toLongOrNull() ?: 0L) * 1000L

            if (last > 0L && deltaMs > 0L) {
                // abs treats a timestamp in the future like one in the past. For example, with
                // deltaMs 30000 and last = now − 10000, elapsed is 10000, so last becomes last −
                // 31000.
                val elapsed = abs(System.currentTimeMillis() - last)
                if (elapsed > deltaMs) return@launch

                val adjusted = last - deltaMs - 1000L
                // Clamps the result so the stored timestamp never becomes negative.
                store.writeTimestampFlow(max(adjusted, 0L))
            }
        }
    }
}
