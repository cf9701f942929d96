/*
 * A WorkManager worker that logs a message and then hands its future to UpdateStarter.
 * UpdateStarter launches the weather notification update in GlobalScope and sets success at once.
 * The work therefore reports success before the update finishes, and the launched coroutine is not
 * tied to the returned future.
 */
package com.mc.cpyr.mrhtq.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base.core.lib.log.config.ConfigValueFactory
import app.lottie.codec.Base64Decoder
import codec.strings.StringDecoder
import com.google.common.util.concurrent.ListenableFuture

class DirectUpdateNotificationWork(
    context: Context,
    parameters: WorkerParameters,
) : ListenableWorker(context, parameters) {

    companion object {
        // Decoded when the class is loaded; the value is not kept.
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 246)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        // Both the logger tag and the message come from decoded strings.
        ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 132))
            .info(StringDecoder.decodeBytes(byteArrayOf(), 46))

        return CallbackToFutureAdapter.getFuture(UpdateStarter)
    }
}
