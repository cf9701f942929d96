/*
 * Holds the network test's state as LiveData for observers: speed readings, progress, latency and
 * peak speed. getNetWorkLevel maps bytes per second onto a level from 1 to 5. testNetDelay runs a
 * command on the IO dispatcher, parses its standard output and publishes a delay, or -1 when there
 * is no output. downloadManager and activeJob are public so that collaborators such as
 * NetSpeedCallback can release or replace them.
 */
package app.networktest.viewmodel

import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper
import app.net.check.CommandRunner
import app.net.check.HostInfoParser
import app.ui.base.mvvm.BaseViewModel
import app.util.typed.TypedValue2
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import core.strings.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class NetworkTestViewModel : BaseViewModel() {
    var isDownloading: Boolean = false
    var downloadManager: NetworkDownloadManager? = null
    var activeJob: Job? = null
    /**
     * The first TypedValue2 argument is a status code: NetSpeedCallback posts 0 with a reading and
     * -1 with an error message.
     */
    val speedLiveData = MutableLiveData<TypedValue2<Long>>()
    /**
     * TaskDataLambda sets this to 30 once the delay test has finished.
     */
    val progressLiveData = MutableLiveData<Float>()
    val delayLiveData = MutableLiveData<Int>()
    /**
     * Peak speed in bytes per second.
     */
    val maxAmountLiveData = MutableLiveData<Long>()

    /** Level 1-5 of a download speed in bytes per second; 25 MB/s and more is 5. */
    fun getNetWorkLevel(bytes: Long): Int = (bytes * 5 / (25L * 1024 * 1024)).coerceIn(0, 4).toInt() + 1
    suspend fun testNetDelay() {
        val delr = Base64Decoder.decodeBase64(byteArrayOf(), 233)
        val netTest = StringBuilderHelper.decodeInto(byteArrayOf(), 203, StringBuilder(), delr)
        // The ref carries the command result out of the withContext block; a null result or an
        // empty stdout leads to -1.
        val result: Ref.ObjectRef<CommandRunner.CommandResult?> = Ref.ObjectRef()
        result.element = null
        // Only the command runs on IO; afterwards execution returns to the caller's context, where
        // delayLiveData.value is set.
        withContext(Dispatchers.IO) {
            result.element = CommandRunner.execute(netTest)
        }
        val stdout = result.element?.stdout
        if (stdout.isNullOrEmpty()) {
            delayLiveData.value = -1
        } else {
            val delay = HostInfoParser.parseRange(delr, stdout)
            // Only the end of the parsed range is published as the delay.
            delayLiveData.value = delay.end
        }
    }

    companion object {
        init {
            // Decoded once at class load; the result is not kept.
            StringDecoder.decodeBytes(byteArrayOf(), 170)
        }
    }
}
