/*
 * Fetches the current time from an HTTP server's Date response header and records it in shared
 * caches and preferences. updateTime picks a server at random and runs the request on the IO
 * dispatcher. On failure it logs and retries once against a second address, and any error left
 * over becomes 0. Results are collected on the main dispatcher, where a positive time is stored. A
 * start value is written only when both the in-memory holder and a preference entry are still
 * zero. A RunState flag blocks overlapping runs until the result is handled.
 */
package app.online.time

import app.base.lib.core.storage.prefs.Preferences
import app.base.lib.core.util.log.Logger
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object OnlineTimeTool {
    private val timeServers = listOf<String>()

    /**
     * RunState is created on the first updateTime call, and its runningFlag guards every later
     * call.
     */
    private val dialogLazy = lazy { RunState() }

    init {
        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 253)
    }

    /**
     * Returns the Date header in milliseconds on HTTP 200, or 0 for any other status; connection
     * errors propagate to the caller.
     */
    private fun fetchTime(timeServer: String): Long {
        val url = URL(timeServer)
        return try {
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 77)
            // With both timeouts at five seconds, a single attempt can take about ten seconds
            // before failing.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()

            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                val time = connection.date
                time
            } else {
                connection.disconnect()
                0L
            }
        } catch (e: Exception) {
            throw e
        }
    }

    @Synchronized
    fun updateTime() {
        val dialog = dialogLazy.value
        // compareAndSet lets only one caller start a run; other calls return at once until the
        // collector resets the flag.
        if (!dialog.runningFlag.compareAndSet(false, true)) {
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            flow {
                val selectedTimeServer = timeServers[Random.nextInt(timeServers.size)]
                try {
                    val serverTime = fetchTime(selectedTimeServer)
                    emit(serverTime)
                } catch (primaryException: Exception) {
                    val builder = StringBuilder()
                    ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oo0O0OO(byteArrayOf(), 0, builder, selectedTimeServer)
                    Logger.log(
                        builder.append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 93))
                            .append(primaryException.message).toString()
                    )
                    val fallbackTime = fetchTime(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 195))
                    emit(fallbackTime)
                }
            }
                .catch {
                    Logger.log(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 202) + it.message)
                    emit(0L)
                }
                .flowOn(Dispatchers.IO)
                .collect { serverTime ->
                    if (serverTime > 0) {
                        StartTimeCache.cachedStartTime.set(serverTime)
                        // Locking StartTimeHolder makes the check-then-write of the start value
                        // atomic with other code that synchronizes on it.
                        synchronized(StartTimeHolder) {
                            if (StartTimeHolder.cachedStart == 0L &&
                                Preferences.getLong(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 2), 0L) == 0L
                            ) {
                                Preferences.putLong(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 122), serverTime)
                                StartTimeHolder.cachedStart = serverTime
                            }
                        }
                        // Unlike the start value, this entry is overwritten on every successful
                        // fetch.
                        Preferences.putLong(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 82), serverTime)
                    }

                    dialogLazy.value.runningFlag.set(false)
                }
        }
    }
}
