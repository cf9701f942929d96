/*
 * Receives ad status updates for one FlowPath and turns three of them into broadcast events tagged
 * with the path's param.
 */
package app.proxy.flow.fragment

import app.data.EventBroadcaster
import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * FlowPathConsumer
 *
 * 按广告状态广播对应的事件
 *
 */
class FlowPathConsumer<T>
constructor(private val path: FlowPath) : ActionConsumer<Any?> {

    override fun accept(adStatus: Any?) {
        // The value is cast to a nullable AdStatus; a null status leads to no broadcast.
        val status = adStatus as AdStatus?
        if (status != null) {
            // 各分支先解码常量字符串再广播
            when (status.ordinal) {
                // Branches are chosen by ordinal, not by constant name, so reordering the AdStatus
                // constants changes which statuses reach each branch; ordinals other than 3, 4 and
                // 6 are ignored.
                3 -> {
                    val bytes = byteArrayOf()
                    // Each branch rebuilds its event name the same way, walking from the end so
                    // every byte is combined with its still-unchanged predecessor, then combining
                    // the first byte with the branch's own constant.
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 69).toByte()
                    EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), path.param)
                }

                4 -> {
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 86).toByte()
                    EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), path.param)
                }

                6 -> {
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 110).toByte()
                    EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), path.param)
                }
            }
        }
    }
}
