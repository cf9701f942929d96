/*
 * Loads one ad unit as a queued, timed task and reports its status changes to an optional
 * consumer. start arms the timer and enqueues the task, and statuses then arrive through
 * checkCallback. At the ordinal-4 status, a missing ad is taken from AdReadyCache, the outcome is
 * logged, LOAD_END is sent and the task is released.
 */
package ad.core.pool

import com.vellafen.apiimpl.ad.entity.AdStatus

import ad.core.request.AdRequestManager
import ad.slot.model.AdResult
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.AdRequest
import app.ad.load.impl.LabelProvider
import app.ad.loader.task.BaseAdLoader
import app.logging.sink.info
import app.model2.ActionConsumer
import support.strings.StringDecoder
import util.text.StringBuilderHelper

/**
 * 加载 adUnit 的任务; 加载结束时若还没有广告, 则尝试从广告池中取.
 */
class AdLoadTask(
    private val request: AdRequest,
    private val identity: AdIdentity,
    private val consumer: ActionConsumer<AdResult<AdRequest>>?
) : BaseAdLoader(request, identity) {

    private val logTag2 = StringBuilderHelper.build(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 175)), identity.adUnit, ']'
    )

    override val slot: AdIdentity get() {
        return identity
    }

    override val config: AdRequest get() {
        return request
    }

    override val priority: Int get() {
        return request.priority
    }

    /**
     * Weight reuses the request's retryCount rather than a separate value.
     */
    override fun getWeight(): Int {
        return request.retryCount
    }

    override fun destroy() {
        super.destroy()
    }

    override fun checkCallback(runningStatus: AdStatus, msg: String) {
        val ordinal = runningStatus.ordinal
        // Ordinals 8 to 11 destroy the task first. Every status other than 4 is then forwarded if
        // it maps to an API status, and a null mapping sends nothing.
        if (ordinal != 4) {
            when (ordinal) {
                8, 9, 10, 11 -> {
                    destroy()
                }
                else -> {}
            }

            runningStatus.toApiStatus()?.let {
                consumer?.accept(AdResult(request, it, msg))
            }
            return
        }

        // 加载结束: 当前没有广告时从广告池中取
        var tip = ""
        // isOk stays true and tip stays empty when an ad was already loaded or the cache supplied
        // one.
        var isOk = true
        if (adInstance == null) {
            val adObject = AdReadyCache.instance.pickReadyAd(identity)
            if (adObject == null) {
                isOk = false
                tip = StringBuilderHelper.build(
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 42)), identity.adUnit, ']'
                )
            } else {
                adInstance = adObject
            }
        }
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 166)).append(isOk)
        LabelProvider.info(logTag2, StringBuilderHelper.buildDecoded(byteArrayOf(), 210, builder, tip))
        // LOAD_END is reported after the cache fallback, and tip carries either the miss message
        // or an empty string.
        AdStatus.LOAD_END.toApiStatus()?.let {
            consumer?.accept(AdResult(request, it, tip))
        }
        super.destroy()
    }

    /**
     * The timer starts before enqueueing, so the one-minute limit also counts time spent waiting
     * in the queue.
     */
    override fun start() {
        // 一分钟超时
        super.startTimer(60 * 1000L)

        // 广告排队
        AdRequestManager.instance.enqueue(this)
    }

}
