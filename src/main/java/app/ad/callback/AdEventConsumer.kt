/*
 * Receives ad result events and logs each one's status and request id. It stores that id in
 * ObserverAdapter.requestId, then turns the status into one call on the wrapped AdListener.
 */
package app.ad.callback

import androidx.strings.StringDecoder
import app.model2.ActionConsumer
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.base.lib.core.util.log.Logger
import app.lottie.codec.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdEventConsumer<T>(val listener: AdListener) : ActionConsumer<T> {
    override fun accept(item: T) {
        // The cast throws ClassCastException for any item that is not an AdResult, because the
        // generic T is not checked by the compiler.
        item as AdResult<*>
        Logger.tag(Base64Decoder.decodeBase64(byteArrayOf(), 109)).log(StringDecoder.decodeBytes(byteArrayOf(), 215) +
                item.status + "]")
        // Remember the request id of this event
        ObserverAdapter.requestId = (item.data as AdRequest).requestId
        Logger.tag(Base64Decoder.decodeBase64(byteArrayOf(), 109)).log(Base64Decoder.decodeBase64(byteArrayOf(), 85) + ObserverAdapter.requestId + "]")
        // REQUEST calls onShow, and both LOAD_PRELOAD and LOAD_SUCCESS call onLoadSuccess. Any
        // status not listed, and any event whose data cast to AdRequest failed above, reaches no
        // listener method.
        when (item.status) {
            AdStatus.REQUEST -> listener.onShow()
            AdStatus.LOAD_PRELOAD -> listener.onLoadSuccess()
            AdStatus.LOAD_EMPTY -> listener.onLoadEnd()
            AdStatus.LOAD_SUCCESS -> listener.onLoadSuccess()
            AdStatus.CLICK -> listener.onClick()
            AdStatus.REWARD -> listener.onReward()
            AdStatus.CLOSE -> listener.onClose()
            AdStatus.LOAD_ERROR -> listener.onError(Base64Decoder.decodeBase64(byteArrayOf(), 38))
            else -> {}
        }


    }
}
