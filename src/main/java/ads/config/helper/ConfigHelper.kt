/*
 * Holds settings and startup logic for ads in one singleton: it reads a host value from a
 * ConfigStore into a SlotKey, builds ad entries from an ADConfig's positions on the IO dispatcher,
 * and starts a one-shot background refresh of cached ads. initialize only launches that refresh
 * after its status and lifecycle checks pass, and it marks the shared fetching flag before
 * launching. The launched job waits, gathers candidates from AdReadyCache, and sends reload tasks
 * to AdRequestManager.
 */
package ads.config.helper

import ad.core.pool.AdLoadTask
import ad.core.pool.AdReadyCache
import ad.core.request.AdRequestManager
import ad.session.provider.AppLifecycleCallbacks
import ad.slot.model.SlotKey
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.AdRequest
import app.cache.util.ScopeHelper as CoroutineLauncher
import app.ad.load.impl.LabelProvider
import app.ad.load.impl.RuleBuilder
import app.logging.sink.Log2
import app.res.drawable.ConfigStore
import app.strings.builder.StringBuilderDecoder
import app.strings.codec.StringDecoder
import com.vimedia.core.kinetic.config.ADConfig
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import text.codec.TextDecoder

internal object ConfigHelper {

    /**
     * initialize returns null while this reads true. It sets the flag to true only after all its
     * checks pass.
     */
    @JvmField
    var fetching = AtomicBoolean(false)

    init {
        StringDecoder.decode(byteArrayOf(), 30)
    }

    /**
     * Reads the host with an empty-string fallback when the key is absent, logs it, and wraps the
     * value unchanged in a SlotKey.
     */
    suspend fun requestSettings(store: ConfigStore): SlotKey {
        val host = store.getString(StringDecoder.decode(byteArrayOf(), 52), "")
        Log2.info(
            LabelProvider.instance,
            StringDecoder.decode(byteArrayOf(), 165),
            TextDecoder.decode(byteArrayOf(), 72) + host,
        )
        return SlotKey(host)
    }

    suspend fun loadPositions(config: ADConfig) {
        val positions = config.o000ooOO
        // A null list and an empty list both throw before the dispatcher switch, so the caller
        // sees the exception directly.
        if (positions.isNullOrEmpty()) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 58))
        }

        // Suspends the caller until BuildAdEntries finishes on an IO thread.
        withContext(Dispatchers.IO) {
            BuildAdEntries(positions)
        }
    }

    fun initialize(): Job? {
        if (fetching.get()) return null

        val snap = RuleBuilder.instance()
        val initAd = snap.status.current()
        // A missing status and a failed status both abort here without setting fetching, so a
        // later call can try again. The log appends isSuccess, which is null when no status
        // exists.
        if (initAd == null || !initAd.isSuccess()) {
            Log2.warn(
                LabelProvider.instance,
                StringDecoder.decode(byteArrayOf(), 164),
                StringBuilderDecoder.appendDecoded(
                    byteArrayOf(),
                    39,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 40)).append(initAd?.isSuccess()),
                ),
            )
            return null
        }
        val isResume = AppLifecycleCallbacks.instanceHolder.value.hasFirstResumed.get()
        // The refresh also requires the app to have resumed at least once.
        if (!isResume) {
            Log2.warn(
                LabelProvider.instance,
                TextDecoder.decode(byteArrayOf(), 186),
                StringBuilderDecoder.appendDecoded(
                    byteArrayOf(),
                    163,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 94)).append(isResume),
                ),
            )
            return null
        }

        fetching.set(true)

        return CoroutineLauncher.launch {
            // Waits five seconds before reading the cache.
            delay(5_000L)
            val cache = AdReadyCache.instance
            // Throws NullPointerException inside the coroutine if no cache instance exists.
            Objects.requireNonNull(cache)

            val reloadTasks: ArrayList<AdLoadTask>?
            if (!RuleBuilder.instance().active) {
                Log2.info(
                    LabelProvider.instance,
                    TextDecoder.decode(byteArrayOf(), 177),
                    TextDecoder.decode(byteArrayOf(), 223)
                )
                reloadTasks = null
            } else {
                val slot = RuleBuilder.instance().entryList()
                if (slot == null) {
                    Log2.info(
                        LabelProvider.instance,
                        TextDecoder.decode(byteArrayOf(), 138),
                        TextDecoder.decode(byteArrayOf(), 13)
                    )
                    reloadTasks = null
                } else {
                    // A LinkedHashSet merges the candidates from levels 0, 1 and 2 in first-seen
                    // order. An identity found at both level 0 and level 2 yields only one task.
                    val dups: MutableSet<AdIdentity> = LinkedHashSet()
                    cache.getCandidates(slot, 0)?.let(dups::addAll)
                    cache.getCandidates(slot, 1)?.let(dups::addAll)
                    cache.getCandidates(slot, 2)?.let(dups::addAll)
                    if (dups.isEmpty()) {
                        reloadTasks = null
                    } else {
                        val tasks = ArrayList<AdLoadTask>()
                        for (dup in dups) {
                            // Only identities for which releaseStaleAds returns false get a new
                            // load task, which is built from their adUnit.
                            if (!cache.releaseStaleAds(dup)) {
                                tasks.add(
                                    AdLoadTask(
                                        AdRequest(dup.adUnit),
                                        dup,
                                        null
                                    )
                                )
                            }
                        }
                        reloadTasks = tasks
                    }
                }
            }

            // size is null when no task list was built, and the string concatenation logs that as
            // "null".
            val size = reloadTasks?.size
            Log2.info(
                LabelProvider.instance,
                TextDecoder.decode(byteArrayOf(), 6),
                TextDecoder.decode(byteArrayOf(), 67) + size + "]"
            )

            // Enqueues the tasks in the same order as the merged set.
            reloadTasks?.forEach { task ->
                AdRequestManager.instance.enqueue(task)
            }
        }
    }
}
