/*
 * Keeps one shared, lazily built map of DocumentDeleter calls and starts their work in coroutines.
 * execute stores a call and then runs DeleteRunner on the IO dispatcher until it ends. proceedWith
 * later finds a stored call by key and launches a ProceedTask, so it depends on execute having run
 * first. enqueue runs ScanLoop without storing the call.
 */
package ooOoooO.o000O.o0OOo00.Oooo0o0.cache

import app.cache.util.ScopeHelper
import app.coroutines.AppDispatchers
import app.junk.scan.DeleteRunner
import app.junk.scan.DocumentDeleter
import app.junk.scan.ProceedTask
import app.junk.scan.ScanLoop
import app.lottie.codec.StringDecoder
import app.model2.MediaItem
import app.model2.Section
import kotlinx.coroutines.withContext

class CallCache {

    private val callsById: Lazy<MutableMap<Int, DocumentDeleter>> = lazy { mutableMapOf() }

    companion object {
        private val instanceLazy: Lazy<CallCache> = lazy { CallCache() }
        val instance: CallCache get() = instanceLazy.value

        init {
            // the decoded value is not used
            StringDecoder.decode(byteArrayOf(), 82)
        }
    }

    fun proceedWith(callId: Int, updatedItems: List<MediaItem>) {
        // An unknown id returns without launching anything.
        val call = calls[callId] ?: return
        ScopeHelper.launch {
            ProceedTask(call, updatedItems).run()
        }
    }

    suspend fun execute(call: DocumentDeleter, callback: (Section) -> Unit) {
        // Keyed by limit, so a second call with the same limit replaces the first.
        calls[call.limit] = call
        withContext(AppDispatchers.IO) {
            DeleteRunner(call, callback).run()
        }
    }

    fun enqueue(call: DocumentDeleter, callback: (MediaItem) -> Unit) {
        ScopeHelper.launch {
            ScanLoop(call, callback).run()
        }
    }

    val calls: MutableMap<Int, DocumentDeleter> get() = callsById.value
}
