/*
 * Holds a shared pending list of TaskInfo items that is refilled whenever the session cache
 * publishes a new task list. Each change hands the list to a BatchFlushTask on the thread pool,
 * which clears the pending list in a coroutine on the IO dispatcher and re-adds each item
 * according to a per-item time query. pollRandom takes a random item from that list under its
 * lock. isReady (also returned by dispatch) reads currentState and, for a matching model and
 * retryable flag, counts the attempt, shows the ad and reports the time.
 */
package app.ads.pipeline.tasks

import app.data.AppProxy
import app.config.online.AwardRangeSource
import app.config.online.OnlinePersistence
import app.config.online.SessionManager
import ads.config.model.TaskInfo
import app.base.lib.core.net.api.ApiProvider
import app.base.lib.core.util.log.AdLogger
import app.common.text.codec.bytes.ByteDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Dispatchers
import retrofit2.await
import shared.observe.Observer
import shared.text.StringDecoder
import support.core.utils.network.enqueueSafely
import support.core.utils.thread.ThreadPool

object BatchQueue {
    val logTag = decodeChained(byteArrayOf(), 17)
    val channelName = ByteDecoder.decode(byteArrayOf(), 39)

    /**
     * Every read and write of this list, from the flush coroutine and from pollRandom, is made
     * while holding its own monitor.
     */
    val pending = LinkedList<TaskInfo>()

    val enabled = true
    /**
     * Read by isReady and itemKey; nothing in this object assigns it, so until another caller sets
     * it isReady takes its early return.
     */
    var currentState: QueueState? = null

    // 在类初始化块中注册监听器
    init {
        // 使用SessionCache监听
        SessionManager.sessionCache.observeForever(object : Observer<AwardRangeSource> {
            override fun onChanged(source: AwardRangeSource?) {
                source?.let {
                    val items = it.taskList?.items
                    // A null task list is logged as size 0, and only a non-empty list starts a
                    // flush.
                    logger.debug("${decodeChained(byteArrayOf(), 180)}${StringDecoder.decodeBytes(byteArrayOf(), 7)}${items?.size ?: 0}]")
                    if (!items.isNullOrEmpty()) {
                        // 加入异步线程更新
                        ThreadPool.execute(BatchFlushTask(items))
                    }
                }
            }
        })
    }

    val instance: BatchQueue
        get() = this

    /**
     * Has the same side effects as isReady, so each call may show an ad and send a report.
     */
    fun dispatch(): String = isReady

    // 每次按标签获取日志器
    val logger
        get() = AdLogger.create(logTag)

    // 逐字节异或还原字符串
    private fun decodeChained(bytes: ByteArray, key: Int): String {
        // Runs from the last byte down to index 1, so each byte is XORed with its still-encoded
        // neighbour; for example, [a, b] becomes [a xor key, b xor a]. The input array is changed
        // in place.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }

    fun notifyReported(state: QueueState) {
        // Does nothing when the state has no current item; the request result is ignored.
        state.current?.let {
            // 异步提交请求
            ApiProvider.api().saveTime(ApiProvider.buildRequest(channelName, it.dpId), System.currentTimeMillis())
                .enqueueSafely { }
        }
    }

    val itemKey: String
        get() {
            // Falls back to a fixed decoded value when there is no state or no current item.
            return currentState?.current?.model ?: ByteDecoder.decode(byteArrayOf(), 217)
        }

    fun pollRandom(): TaskInfo? {
        if (AppProxy.isPrivacyAccepted()) {
            logger.warn(decodeChained(byteArrayOf(), 91))
            return null
        }
        synchronized(pending) {
            if (pending.isNotEmpty()) {
                // The index is drawn in [0, size) while the lock is held, so removeAt gets a valid
                // position.
                val index = Random.nextInt(pending.size)
                try {
                    return pending.removeAt(index)
                } catch (e: Exception) {
                    // ignore
                }
            }
            return null
        }
    }

    @get:Synchronized
    val isReady: String
        get() {
            // Checks run in order: no state, then no current item, then an earlier attempt.
            // Because retryCount is never reset here, a state shows its ad at most once.
            val state = currentState ?: return StringDecoder.decodeBytes(byteArrayOf(), 60)
            val current = state.current
            if (current == null) {
                logger.info(StringDecoder.decodeBytes(byteArrayOf(), 111))
                return ByteDecoder.decode(byteArrayOf(), 79)
            }
            if (state.retryCount.get() > 0) {
                logger.info(ByteDecoder.decode(byteArrayOf(), 214))
                return ByteDecoder.decode(byteArrayOf(), 124)
            }

            var result: String = StringDecoder.decodeBytes(byteArrayOf(), 186)

            logger.info(StringDecoder.decodeBytes(byteArrayOf(), 231) + current.model)

            val model = current.model
            // The two models need opposite retryable values; if the model matches neither, or the
            // flag does not match, the default result is returned with no ad and no report.
            when (model) {
                StringDecoder.decodeBytes(byteArrayOf(), 78) -> {
                    if (!state.retryable) {
                        state.retryCount.incrementAndGet()
                        PresentDialogHelper.showAd(current)
                        notifyReported(state)
                        result = StringDecoder.decodeBytes(byteArrayOf(), 112)
                    }
                }
                ByteDecoder.decode(byteArrayOf(), 208) -> {
                    if (state.retryable) {
                        state.retryCount.incrementAndGet()
                        PresentDialogHelper.showAd(current)
                        notifyReported(state)
                        result = ByteDecoder.decode(byteArrayOf(), 198)
                    }
                }
            }

            logger.info(ByteDecoder.decode(byteArrayOf(), 79) + current.model)

            return result
        }

    class BatchFlushTask(val items: List<TaskInfo>) : Runnable {
        /**
         * This mutex belongs to this task instance.
         */
        val mutex = Mutex()

        override fun run() {
            // 加锁串行刷新
            GlobalScope.launch(Dispatchers.IO) {
                mutex.withLock {
                    flushItems()
                }
            }
        }

        suspend fun flushItems() {
            if (!enabled) {
                // With the flag off, the new list replaces the pending one without any time
                // checks.
                synchronized(pending) {
                    pending.clear()
                    for (info in items) {
                        pending.add(info)
                    }
                }
                return
            } else {
                synchronized(pending) {
                    pending.clear()
                }
            }
            for (info in items) {
                val lastTime = OnlinePersistence.getUpdateTime()
                // a time that can't be asked counts as none: the item waits in the queue like one not shown yet
                val responseTime: Long = try {
                    ApiProvider.api().queryTime(
                        ApiProvider.buildRequest(channelName, info.dpId),
                        0L
                    ).await()
                } catch (e: Exception) {
                    0L
                }

                // An item is queued unless the response time is at least 1000 and not before the
                // stored update time. For example, a stored time of 5000 with a failed query (0)
                // queues the item, while a stored time of 2000 with a response of 3000 only logs
                // it.
                if (!(lastTime <= responseTime && responseTime >= 1000L)) {
                    synchronized(pending) {
                        pending.add(info)
                    }
                } else {
                    logger.info("${decodeChained(byteArrayOf(), 106)}${ByteDecoder.decode(byteArrayOf(), 56)}${info.dpId}]")
                }
            }
        }
    }

    class QueueState {
        var current: TaskInfo? = null
        /**
         * An atomic counter, so isReady can test it and increment it without another lock.
         */
        val retryCount: AtomicInteger = AtomicInteger(0)
        var retryable: Boolean = false // 是否可重试
    }
}
