/*
 * Decides on a background IO coroutine whether a feature is kept and posts the opposite as
 * enabledState. Each check compares lastCheckTime with the time stored in PrefStore. A changed
 * time is stored and shouldRefresh recomputes the answer. An unchanged time reuses a stored true
 * answer, or recomputes otherwise. shouldRefresh saves its result under prefKey, so later checks
 * with the same time can read it back.
 */
package app.lanvebex

import app.core.log.Logger
import app.core.storage.PrefStore
import app.data.AppProxy
import app.lottie.codec.Base64Decoder
import app.online.time.StartTimeCache
import app.online.time.StartTimeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.state.LiveData2
import lib.text.StringDecoder

object LanveBexManager {

    val instance: LanveBexManager
        get() = this

    /**
     * Starts true and is set to the inverse of the keep decision after each launchCheck.
     */
    val enabledState = LiveData2(true)
    var lastCheckTime = -1L

    private val tagPrefix = unmask(byteArrayOf(), 1)

    init {
        // Runs on first access while lastCheckTime is still -1, so unless AppProxy reports a first
        // run, keep is false and enabledState is posted as true.
        launchCheck()
    }

    private fun shouldRefresh(): Boolean {
        val start = StartTimeCache.getStartTimeValue()
        val mat = StartTimeHolder.startTime
        var started = true

        // A lastCheckTime of 0 skips every branch and leaves the result true.
        if (lastCheckTime != 0L) {
            started = if (start == 0L) {
                PrefStore.getBoolean(LanveBexStrings.prefKey, false)
            } else if (mat != 0L) {
                // Example: lastCheckTime 100, start 500, mat 450 gives 100 - 50 = 50, which is
                // above 0, so the result is false.
                val adjusted = lastCheckTime - (start - mat)
                adjusted <= 0
            } else {
                false
            }
        }

        StringDecoder.decodeBytes(byteArrayOf(), 254).let { tagPrefix + Base64Decoder.decodeBase64(byteArrayOf(), 5) + started + it + lastCheckTime + "]" }.let { Logger.d(it) }
        // Persisting the result lets launchCheck return it without recomputing when lastCheckTime
        // has not changed.
        PrefStore.putBoolean(LanveBexStrings.prefKey, started)
        return started
    }

    fun launchCheck() {
        GlobalScope.launch(Dispatchers.IO) {
            val keep = when {
                AppProxy.isFirstRun -> true
                lastCheckTime < 0 -> {
                    val msg = Base64Decoder.decodeBase64(byteArrayOf(), 10) + lastCheckTime + "]"
                    Logger.d(tagPrefix + msg)
                    false
                }
                else -> {
                    val store = PrefStore
                    val id = store.getLong(LanveBexStrings.stateKeyName, -1L)
                    when {
                        id != lastCheckTime -> {
                            store.putLong(LanveBexStrings.stateKeyName, lastCheckTime)
                            shouldRefresh()
                        }
                        store.getBoolean(LanveBexStrings.prefKey, false) -> {
                            val msg = StringDecoder.decodeBytes(byteArrayOf(), 195) + lastCheckTime + "]"
                            Logger.d(tagPrefix + msg)
                            true
                        }
                        else -> shouldRefresh()
                    }
                }
            }

            // Posted rather than set because this runs on an IO thread.
            enabledState.postValue(!keep)
            Base64Decoder.decodeBase64(byteArrayOf(), 151).let { Logger.d(it + (enabledState.value ?: true)) }
        }
    }

    // Undoes the chained XOR masking of an embedded string.
    private fun unmask(bytes: ByteArray, seed: Int): String {
        // Goes from the end so each byte is XORed with its neighbour before that neighbour is
        // unmasked.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (seed xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
