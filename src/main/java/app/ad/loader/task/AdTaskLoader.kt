/*
 * Runs one ad request through the shared AdRequestManager and reduces its load statuses to one
 * final result for the caller's consumer. start arms a timeout and queues the task. checkCallback
 * turns load success or failure into LOAD_SUCCESS or ERROR, using AdReadyCache as a fallback.
 * destroy removes the task from the manager's queues.
 */
package app.ad.loader.task

import ad.core.pool.AdReadyCache
import ad.core.request.AdRequestManager
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.AdRequest
import app.ad.load.impl.LabelProvider
import app.ad.nativead.NativeAdWrapper
import app.logging.sink.Log2
import app.model2.PairConsumer
import app.text.codec.bytes.core.ByteDecoder
import app.text.concat.core.StringConcat
import com.vellafen.apiimpl.ad.entity.AdStatus
import strings.codec.StringDecoder

/**
 * desc   : 广告加载任务
 */
class AdTaskLoader(
    override val config: AdRequest,
    override val slot: AdIdentity,
    private val callback: PairConsumer<AdStatus?, String?>
) : BaseAdLoader(config, slot) {

    /**
     * 日志标签
     */
    private val tag: String =
        StringConcat.joinWithChar(StringBuilder().append(StringDecoder.decodeBytes(byteArrayOf(), 11)), slot.adUnit, ']')

    /**
     * 回收资源和请求
     */
    override fun destroy() {
        // The base cleanup runs first. It cancels the timer and releases any held ad before the
        // task leaves the queues.
        super.destroy()
        cancelTimer()
        val manager = AdRequestManager.instance
        manager.removeFromPriorityQueue(this)
        // The per-entry ad queue is cleared too. The safe calls skip the removal when the entry or
        // its queue is null.
        manager.getOrCreateEntry(this)?.adQueue?.queue?.remove(this)
    }

    /**
     * 当请求状态回调的时候
     */
    override fun checkCallback(status: AdStatus, msg: String) {
        val logger = LabelProvider.instance
        Log2.info(logger, tag, StringConcat.joinDecodedWithText(byteArrayOf(), 155, StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 242)).append(status), msg))
        // Only the two terminal outcomes are reconciled. For example, LOAD_FAILED with an ad
        // already set or found in the cache still reports LOAD_SUCCESS. Other statuses pass
        // through unchanged.
        if (status === AdStatus.LOAD_SUCCESS || status === AdStatus.LOAD_FAILED) {
            var hasAd = adInstance != null
            var defReason = ""
            // 从缓存中获取广告
            if (!hasAd) {
                // No ad was delivered, so a ready ad for the same slot is taken from the shared
                // cache. setAd adopts it, which also locks it.
                val ad = AdReadyCache.instance.pickReadyAd(this.slot)
                if (ad != null) {
                    // 有广告
                    setAd(ad)
                    hasAd = true
                } else {
                    // 缓存池中没有广告
                    if (status === AdStatus.LOAD_FAILED) {
                        // 失败
                        defReason = StringConcat.joinDecoded(byteArrayOf(), 199, StringBuilder().append(StringDecoder.decodeBytes(byteArrayOf(), 39)).append(this.slot.adUnit))
                    }
                }
            }
            Log2.info(logger, tag, StringConcat.joinDecodedWithText(byteArrayOf(), 194, StringBuilder().append(StringDecoder.decodeBytes(byteArrayOf(), 217)).append(hasAd), defReason))
            // 回调状态
            if (hasAd) {
                // 有广告
                this.callback.accept(AdStatus.LOAD_SUCCESS, defReason)
            } else {
                // 没有广告
                this.callback.accept(AdStatus.ERROR, defReason)
            }
        } else {
            // 回调状态
            this.callback.accept(status, msg)
        }
    }

    override fun setAd(ad: NativeAdWrapper?) {
        super.setAd(ad)
        // Every ad this task adopts gets lockStatus 1, including ads picked from the ready cache.
        ad!!.adParam.lockStatus = 1
    }

    override val priority: Int
        get() = config.priority

    override fun getWeight(): Int {
        return config.retryCount
    }

    /**
     * The timer starts before queuing, so the timeout also covers time spent waiting. LOAD_START
     * is reported before drainQueue can begin work on the task.
     */
    override fun start() {
        startTimer(config.timeoutMillis)
        val manager = AdRequestManager.instance
        onFinish(AdStatus.LOAD_START)
        manager.addAdTask(this)
        manager.drainQueue()
    }

}
