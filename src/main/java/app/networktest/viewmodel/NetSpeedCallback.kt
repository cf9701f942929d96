/*
 * Reports a download speed test's progress to NetworkTestViewModel as a ProgressListener. update
 * accepts at most one reading per 50 ms, works out bytes per second since startTime, raises the
 * peak value when it is exceeded and posts the speed. Failure and finish both release the view
 * model's download manager. lastUpdateTime is a shared LongRef, so the throttle state lives
 * outside this object.
 */
package app.networktest.viewmodel

import app.lottie.codec.Base64Decoder
import app.net.check.Logger
import app.ui.common.progress.ProgressListener
import app.util.typed.TypedValue2
import core.strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import androidx.lifecycle.LifecycleOwner

class NetSpeedCallback(
    tag: String,
    private val lastUpdateTime: Ref.LongRef,
    private val startTime: Long,
    private val continuation: Continuation<Boolean>,
    private val viewModel: NetworkTestViewModel,
    private val job: LifecycleOwner,
) :
    ProgressListener {
    override fun onFailed(e: Throwable) {
        Logger.logInfo(Base64Decoder.decodeBase64(byteArrayOf(), 26), Base64Decoder.decodeBase64(byteArrayOf(), 145))
        val error = e.message
        // Uses value rather than postValue, so onFailed must be called on the main thread; the -1
        // code marks failure.
        viewModel.speedLiveData.value = TypedValue2(-1, error)
        viewModel.downloadManager?.release()
    }

    override fun onFinished(finished: Boolean) {
        Logger.logInfo(Base64Decoder.decodeBase64(byteArrayOf(), 3), Base64Decoder.decodeBase64(byteArrayOf(), 246))
        viewModel.downloadManager?.release()
    }

    override fun onClose() {
        // This is the only place the suspended caller is resumed; onFailed and onFinished do not
        // resume it.
        continuation.resumeWith(Result.success(true))
    }

    override fun update(bytesRead: Long, contentLength: Long, done: Long) {
        val curTime = System.currentTimeMillis()
        // Calls within 50 ms of the last accepted one are dropped, e.g. with one accepted at 1000
        // ms, a call at 1030 ms is skipped.
        if (curTime - lastUpdateTime.element < 50) {
            return
        }
        lastUpdateTime.element = curTime

        // contentLength over elapsed seconds, e.g. 5,000,000 bytes after 2,000 ms gives 2,500,000.
        val speedMs = (contentLength / ((curTime - startTime) / 1000f)).toLong()
        Logger.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 112), Base64Decoder.decodeBase64(byteArrayOf(), 199) + speedMs)
        // An unset peak counts as 0, and the peak is only ever raised here.
        if (speedMs > (viewModel.maxAmountLiveData.value ?: 0L)) viewModel.maxAmountLiveData.postValue(speedMs)
        viewModel.speedLiveData.postValue(TypedValue2(0, Base64Decoder.decodeBase64(byteArrayOf(), 234), speedMs))
    }
}
