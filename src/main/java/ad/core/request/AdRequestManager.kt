/*
 * Singleton that routes AdLoader tasks to one AdLoadEntry per slot label. enqueue reports
 * LOAD_START, queues the task and drains the queue. Each polled task is checked against
 * RuleBuilder's filters. If a filter matches, the task finishes with LOAD_FAILED; otherwise it is
 * added to its label's entry, which is told to load. addAdTask and removeFromPriorityQueue change
 * the pending queue without draining it.
 */
package ad.core.request

import app.ad.loader.task.AdLoader
import app.ad.load.core.request.loader.AdLoader as AdLoadEntry
import app.ad.load.impl.LabelProvider
import app.ad.load.impl.RuleBuilder
import ad.load.log.info
import app.queue.Pool
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告统一请求管理器（单例）。
 */
internal class AdRequestManager private constructor() {

    companion object {
        private val instanceHolder = lazy { AdRequestManager() }
        val instance: AdRequestManager by instanceHolder
    }

    private val entriesByKey = ConcurrentHashMap<String, AdLoadEntry>()
    private val pendingQueue = Pool<AdLoader>()
    private var isDraining = AtomicBoolean(false)

    fun addAdTask(task: AdLoader) {
        pendingQueue.queue.add(task)
    }

    fun removeFromPriorityQueue(task: AdLoader) {
        pendingQueue.queue.remove(task)
    }

    fun enqueue(task: AdLoader) {
        task.onFinish(AdStatus.LOAD_START)
        pendingQueue.queue.add(task)
        drainQueue()
    }


    /**
     * The lock plus isDraining makes a nested call on the same thread return at once. Tasks added
     * meanwhile are still handled, because the loop polls until the queue is empty.
     */
    @Synchronized
    fun drainQueue() {
        if (isDraining.get()) return
        isDraining.set(true)

        while (true) {
            val task = pendingQueue.queue.poll() ?: break
            if (canLoad(task)) {
                val entry = getOrCreateEntry(task)
                if (entry == null) continue
                entry.adQueue.queue.add(task)
                entry.doLoad(false)
            } else {
                // 不允许请求时立即回调
                task.onFinish(AdStatus.LOAD_FAILED)
            }
        }
        isDraining.set(false)
    }


    /**
     * A task may load only when no filter matches its slot config. The first match ends the scan
     * with false.
     */
    fun canLoad(cur: AdLoader): Boolean {
        val rules = RuleBuilder.instance().filters
        for (predicate in rules) {
            val matched = predicate.apply(cur.getSlotConfig())
            if (ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0Oo00o0(byteArrayOf(83), 49, matched)) {
                LabelProvider.info(
                    oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 54),
                    ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 93) + cur.getSlotConfig() + ""
                )
            }
            if (matched) {
                return false
            }
        }
        return true
    }


    /**
     * 根据广告配置信息，获取或创建对应的同 id 好的广告任务入口
     */
    fun getOrCreateEntry(cur: AdLoader): AdLoadEntry? {
        val key = cur.getSlotConfig().label
        if (key.isEmpty()) return null
        // Kotlin's getOrPut is not atomic on a ConcurrentHashMap. Locking here makes two threads
        // with the same label share one AdLoadEntry.
        synchronized(this) {
            return entriesByKey.getOrPut(key) { AdLoadEntry(key) }
        }
    }
}
