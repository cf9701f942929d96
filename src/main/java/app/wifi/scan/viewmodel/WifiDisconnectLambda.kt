/*
 * Asks the view model's scan repository store to disconnect, then logs a decoded message with the
 * returned result appended.
 */
package app.wifi.scan.viewmodel

import app.util.platform.LogUtil
import strings.decoder.StringDecoder

class WifiDisconnectLambda(val viewModel: WifiViewModel) {
    suspend fun invoke() {
        val repos = viewModel.scanRepository
        val instance = repos.store
        // The result is only logged; nothing is returned to the caller.
        val disconnected = instance.disconnect()
        LogUtil.log(
            StringDecoder.decode(byteArrayOf(), 54),
            StringDecoder.decode(byteArrayOf(), 15) + disconnected
        )
    }

}
