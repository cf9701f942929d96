/*
 * Logs each incoming ad result, then forwards only statuses whose enum ordinal is 6 or 7; any
 * other status reaches no delegate.
 */
package app.dialog.click

import ad.slot.model.AdResult
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import app.network.ui.PermissionRequester

/**
 * 包装器消费者：广告结果进入序号为 6 或 7 的状态时向下游传递 true
 */
class AdStateConsumer<T>(
    val delegate: ActionConsumer<Boolean>
) : ActionConsumer<AdResult<*>> {

    override fun accept(value: AdResult<*>?) {
        PermissionRequester.createRationaleFragment().debug(Base64Decoder.decode(byteArrayOf(), 213) + value)
        // A null result throws NullPointerException here, after the log call has already run.
        val ordinal = value!!.status.ordinal
        if (ordinal == 6 || ordinal == 7) {
            delegate.accept(true)
        }
    }

}
