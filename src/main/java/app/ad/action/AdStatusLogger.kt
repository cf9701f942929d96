/*
 * Logs every ad status it receives, appending the status to a decoded message, and also reports an
 * error when the ordinal is 3. One shared instance is exposed through the companion object.
 */
package app.ad.action

import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.mine.log.Logger
import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class AdStatusLogger : ActionConsumer<AdStatus> {

    companion object {
        val instance: AdStatusLogger = AdStatusLogger()
    }

    override fun accept(status: AdStatus?) {
        Logger.log(
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 138),
            Base64Decoder.decodeBase64(byteArrayOf(), 175) + status
        )
        // A null status is still logged, as the text null, but is never reported.
        if (status != null && status.ordinal == 3) {
            EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 156))
        }
    }
}
