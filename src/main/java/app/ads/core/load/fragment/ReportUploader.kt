/*
 * Base for typed report channels: each subclass names its type, and createReport wraps a payload
 * in an ItemInfo of that type. submitReport then hands the item either to TaskScheduler's runTask
 * or to a coroutine in the scheduler's scope that calls fetch and, only on success, isTaskReady.
 */
package app.ads.core.load.fragment

import kotlinx.coroutines.launch

/**
 * 上报
 */
abstract class ReportUploader : ReportChannel {

    abstract override val type: String

    companion object {
        const val defaultCode = 0

        init {
            // 解码结果未被使用
            val bs = byteArrayOf(
            )
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (82 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    fun submitReport(report: ItemInfo, useCoroutine: Boolean = false) {
        if (!useCoroutine) {
            TaskScheduler.getInstance().runTask(report)
        } else {
            submitAsync(report)
        }
    }

    fun matchesType(item: ItemInfo): Boolean {
        return item.type == type
    }

    /**
     * Returns true once the coroutine is launched, before fetch runs, so it never reports whether
     * the fetch worked.
     */
    fun submitAsync(report: ItemInfo): Boolean {
        TaskScheduler.getInstance().scope.launch {
            if (fetch(report)) {
                TaskScheduler.getInstance().isTaskReady(report, this@ReportUploader)
            }
        }
        return true
    }

    open fun createReport(payload: Any?): ItemInfo {
        val ri = ItemInfo(type)
        // A null payload leaves the ItemInfo's own default in place.
        if (payload != null) {
            ri.payload = payload
        }
        return ri
    }
}
