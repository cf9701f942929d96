package app.ads.core.load.fragment.retry

import android.util.Log
import app.ads.core.load.config.cache.ConfigFactory
import app.base.coroutine.launch.SuspendBlockRunner
import app.protect.checks.core.impl.ConditionCheck
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import oO0.ooOOO0O0.O000o0oO.oO000o00_2
import shield.text.TextDecoder

class BackoffRefresher<T>(private val store: RefreshingAdLoader) : Consumer<Boolean> {

    override fun accept(param: Boolean) {
        if (ConditionCheck.test(byteArrayOf(), 215, param)) {
            val store = store
            Log.d(
                TextDecoder.decode(byteArrayOf(), 154),
                TextDecoder.decode(byteArrayOf(), 141)
            )
            // Every further failure pushes the next retry back by one more hour.
            store.failureCount += 1
            store.retryDelay = store.failureCount * 3600000L
            val remoteString = ConfigFactory.getInstance()
                .getRemoteString(25)
            if (remoteString == null) {
                store.logger.log(
                    TextDecoder.decode(byteArrayOf(), 23)
                )
            } else {
                Log.d(
                    TextDecoder.decode(byteArrayOf(), 221),
                    TextDecoder.decode(byteArrayOf(), 202) + remoteString
                )
                val job: Job? = store.adConfig
                if (job != null) {
                    oO00OoOO.ooOOO0O0.ooOOO0O0.o000o0Oo.ooOOO0O0.oo0o0OoO(job, null, 1, null)
                }
                val coroutine = RefreshCoroutine(store, remoteString)
                val dispatcher = GlobalScope
                store.adConfig = oO00OoOO.ooOOO0O0.ooOOO0O0.o000o0Oo.ooOOO0O0.o0O0O0O(
                    dispatcher, oO000o00_2.o000ooOO,
                    null, SuspendBlockRunner(coroutine, null), 2, null
                )
            }
        }
    }
}
