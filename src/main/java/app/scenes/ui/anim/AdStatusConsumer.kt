/*
 * Turns a stream of ad status updates into one callback with true.
 */
package app.scenes.ui.anim

import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 解锁广告的状态：广告关闭、出错或无填充时继续（只回调一次）
 */
class AdStatusConsumer(
    private val viewModel: ScenesViewModel,
    private val adName: String,
    private val callback: ActionConsumer<Boolean>
) : ActionConsumer<AdStatus> {

    /**
     * Set before the callback runs, so a status that arrives during or after the callback is
     * dropped.
     */
    private var done = false

    override fun accept(status: AdStatus) {
        if (done) return
        // Any other status is ignored, and the consumer keeps waiting.
        if (status == AdStatus.CLOSE || status == AdStatus.ERROR || status == AdStatus.LOAD_END) {
            done = true
            callback.accept(true)
        }
    }
}
