/*
 * Acts on the result of an award range lookup, with shared state and helpers in OnlineConfig. A
 * valid source is stored and a session sync is started. A null or invalid one stamps the update
 * time, then waits for any running session job, fetches the config, and either broadcasts one
 * event or resets the stored session to empty and broadcasts another.
 */
package app.config.online

import app.codec.TextDecoder
import app.data.EventBroadcaster
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.text.StringDecoder

class ConfigResultHandler(
    private val session: Ref.ObjectRef<Job?>
) : (AwardRangeSource?) -> Unit {
    override fun invoke(source: AwardRangeSource?) {
        when {
            // A null source and a source that fails isValid both fall through to the else branch.
            source != null && source.isValid() -> {
                OnlineConfig.run {
                    GlobalScope.launch {
                        // launch returns at once, so storeSession below runs without waiting for
                        // syncSession to finish.
                        syncSession()
                    }
                    storeSession(source)
                }
            }

            else -> OnlineConfig.run {
                lastUpdated.update(System.currentTimeMillis())

                GlobalScope.launch {
                    // Waits for the job held in the shared reference; when the reference holds
                    // null the fetch starts right away.
                    session.element?.join()
                    val config = ConfigFetcher.fetchConfig()
                    preferences.log(StringDecoder.decode(byteArrayOf(), 102) + config + ")")
                    if (config != StringDecoder.decode(byteArrayOf(), 168)) {
                        EventBroadcaster.broadcast(
                            StringDecoder.decode(byteArrayOf(), 239),
                            TextDecoder.decode(byteArrayOf(), 124).toParamMap()
                        )
                    } else {
                        // The empty session is written on the IO dispatcher so the storage work
                        // stays off the coroutine's own dispatcher.
                        withContext(Dispatchers.IO) {
                            storeSession(emptySession)
                        }
                        val params = StringDecoder.decode(byteArrayOf(), 185).toParamMap()
                        EventBroadcaster.broadcast(TextDecoder.decode(byteArrayOf(), 82), params)
                    }
                }
            }
        }
    }
}
