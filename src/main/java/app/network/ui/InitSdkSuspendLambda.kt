/*
 * Reads a delay from the NetworkChecker, logs it, waits that long, then calls checkAndRecord with
 * true.
 */
package app.network.ui

import app.lottie.codec.Base64Decoder
import app.process.util.LogHelper
import common.codec.StringDecoder
import common.coroutines.delayFor

/**
 * 按 helper 给出的时长挂起，之后调用 checkAndRecord
 */
class InitSdkSuspendLambda(private val helper: NetworkChecker) {
    suspend fun run() {
        // Read once, so the logged value is the same one used for the wait.
        val delay = helper.getNetworkDelay()
        LogHelper.logInfo(
            StringDecoder.decodeBytes(byteArrayOf(), 124),
            Base64Decoder.decodeBase64(byteArrayOf(), 101) + delay
        )

        delayFor(delay)

        // Runs only after delayFor returns.
        helper.checkAndRecord(
            Base64Decoder.decodeBase64(byteArrayOf(), 162),
            true
        )
    }


}
