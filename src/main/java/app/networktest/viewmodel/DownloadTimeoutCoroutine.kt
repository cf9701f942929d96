/*
 * Waits five seconds without blocking the thread, writes one log entry, then asks the view model's
 * download manager to cancel.
 */
package app.networktest.viewmodel

import app.net.check.Logger
import app.text.codec.StringDecoder
import kotlinx.coroutines.delay

class DownloadTimeoutCoroutine(
    val viewModel: NetworkTestViewModel,
) {
    suspend fun downloadTimeout(): Unit? {
        delay(5_000L)
        Logger.log(
            StringDecoder.decode(byteArrayOf(), 47),
            StringDecoder.decode(byteArrayOf(), 147)
        )
        // Yields null when downloadManager is null, so nothing is cancelled; otherwise it returns
        // the result of cancel().
        return viewModel.downloadManager?.cancel()
    }
}
