/*
 * Keeps the current lottery mode and source as shared mutable state and turns them into logged or
 * reported events. Callers set model and source first. withSource logs the source's desp and
 * passes it to a callback. report picks decoded strings for EventBroadcaster.reportError by the
 * ordinals of the two enums, so reordering their constants changes what is sent.
 */
package animation

import app.codec.StringDecoder
import app.data.EventBroadcaster
import app.log.AppLog
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import oOOoOoO0.oOOO0oO0.ooOoooO_2

object LotteryConfig {

    /**
     * If the mode's ordinal is anything other than 1, 2 or 3, report sends nothing.
     */
    var model: Model = Model.LOTTERY

    var source: Source = Source.SUSPENSE

    /**
     * 记录当前来源后将其交给回调
     */
    fun withSource(callback: (Source) -> Unit) {
        val logger = AppLog.getLogger(LotteryConfig::class.java.simpleName)
        logger.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 167) + source.desp)
        callback(source)
    }

    /**
     * 按当前模式和来源的序号上报事件
     */
    fun report() {
        when (model.ordinal) {
            1 -> {
                EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 213))
                // If the source ordinal matches no case, only the mode-level string above is sent.
                when (source.ordinal) {
                    1 -> EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 28))
                    6 -> EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 219))
                    7 -> EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 201))
                    8 -> EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 33))
                    9 -> {
                        // 内联解码的字符串
                        val bytes = byteArrayOf()
                        // The loop walks downward so each byte is combined with its
                        // still-unchanged predecessor; for example, [1, 3, 6] becomes [1, 2, 5],
                        // since 6 xor 3 = 5 and 3 xor 1 = 2.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        // The guard skips arrays with no elements; continuing the example, 186 xor
                        // 1 = 187, which gives [187, 2, 5].
                        if (bytes.isNotEmpty()) bytes[0] = (186 xor bytes[0].toInt()).toByte()
                        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                    }
                }
            }

            2 -> {
                EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 137))
                // Unlike mode 1, there is no case here for source ordinal 7.
                when (source.ordinal) {
                    1 -> EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 177))
                    6 -> EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 189))
                    8 -> EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 172))
                    9 -> {
                        // 内联解码的字符串
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (44 xor bytes[0].toInt()).toByte()
                        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                    }
                }
            }

            3 -> {
                // Mode 3 sends no mode-level string and reports only for source ordinal 9.
                if (source.ordinal == 9) {
                    // 内联解码的字符串
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (158 xor bytes[0].toInt()).toByte()
                    EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }
}
