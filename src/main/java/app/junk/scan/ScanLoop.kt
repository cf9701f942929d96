/*
 * Runs a deletion pass on the IO dispatcher over the executors a DocumentDeleter holds, passes
 * each item that tryDelete accepts to the callback, and guards the pass with the busy flag.
 */
package app.junk.scan

import android.util.Log
import app.lottie.codec.Base64Decoder
import app.model2.ListItem
import app.model2.MediaItem
import codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanLoop(private val state: DocumentDeleter, private val callback: (MediaItem) -> Unit) {
    suspend fun run() =
        withContext(Dispatchers.IO) {
            val items = state.items

            // A null or empty executor list ends the pass after one debug log.
            if (items == null || items.isEmpty()) {
                Log.d(
                    Base64Decoder.decodeBase64(
                        ByteArray(0), 135
                    ), Base64Decoder.decodeBase64(
                        ByteArray(0), 113
                    )
                )
                return@withContext
            }
            
            // If busy is already set, this pass returns without touching any executor.
            if (state.busy.get()) {
                Log.d(
                    StringDecoder.decodeBytes(
                        ByteArray(0), 168
                    ), Base64Decoder.decodeBase64(
                        ByteArray(0), 140
                    )
                )
                return@withContext
            }

            // Each executor runs only while the scan is still marked running;
            // matching items that get deleted are passed on to the callback.
            for (executor in items) {
                // The running flag is read once per executor, so clearing it mid-loop skips the
                // remaining executors.
                if (state.running.get()) {
                    state.busy.set(true)
                    // A null result or a null items list is ignored.
                    executor.execute(Consumer { task ->
                        (task as ListItem?)?.items?.let { list ->
                            for (item in list) {
                                if (DocumentDeleter.tryDelete(state, item)) {
                                    callback.invoke(item)
                                }
                            }
                        }
                    })
                }
            }
            // Runs even when running was false for every executor.
            state.busy.set(false)
        }
}
