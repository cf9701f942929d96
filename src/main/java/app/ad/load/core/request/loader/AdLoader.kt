/*
 * Runs ad loads for one placement, one at a time. Pending tasks wait in a queue. doLoad takes the
 * next one, or, when the call is self-started and the queue is empty, builds a preload task from
 * the rule entries if the rules allow it. An AdTaskLoader is served from the ready cache when it
 * can be; any other task, or one with no cached ad, goes to ADManager after a LoadListener is
 * registered in AdCacheManager under the placement's strategy name. The loading flag allows only
 * one SDK load at a time, and LoadListener clears it and calls requestLoad again so the queue
 * keeps draining.
 */
package app.ad.load.core.request.loader

import android.text.TextUtils
import android.util.Log
import app.ad.load.impl.LabelProvider
import app.ad.load.impl.RuleBuilder
import ad.slot.model.support.AdRequest as AdRequestParams
import app.logging.sink.Log2
import app.queue.Pool
import ad.core.callback.AdLoader as AdLoadCallback
import ad.core.pool.AdLoadTask
import ad.core.pool.AdReadyCache
import app.ad.loader.task.AdLoader as AdRequestTask
import app.ad.loader.task.AdTaskLoader
import app.cache.core.manager.AdCacheManager
import com.vimedia.ad.common.AdError
import app.text.builder.outline.StringBuilders
import app.text.codec.plain.strings.TextDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicBoolean
import lib.strings.StringDecoder

/**
 * Each instance owns its own queue and loading flag. placementId is used for log tags, for rule
 * lookup and for preload tasks.
 */
class AdLoader(val placementId: String) {
    /**
     * The log tag ends with the placement id and a closing bracket, so log lines can be told apart
     * per placement.
     */
    val tag = StringDecoder.decodeBytes(byteArrayOf(), 201) + placementId + "]"
    /**
     * Tasks are taken from here by doLoad with poll. doLoad puts an AdTaskLoader back at the tail
     * when an SDK load is already in flight.
     */
    val adQueue = Pool<AdRequestTask>()

    /**
     * Set to true just before an SDK load is started in doLoad. LoadListener clears it only when
     * it sees the status with ordinal 4, so it stays set across the whole asynchronous load.
     */
    var loading = AtomicBoolean(false)

    /**
     * Entry point for both outside callers and the internal re-entry paths: after a cache hit,
     * after a dropped preload and from LoadListener. It only logs and then delegates.
     */
    fun requestLoad(isSelfStart: Boolean) {
        Log2.info(
            LabelProvider.DEFAULT,
            tag,
            StringBuilders.appendAndBuild(
                StringBuilder()
                    .append(StringDecoder.decodeBytes(byteArrayOf(), 223))
                    .append(isSelfStart)
                    .append('['),
                placementId,
                ']'
            )
        )
        doLoad(isSelfStart)
    }

    fun doLoad(isSelfStart: Boolean) {
        Log2.info(
            LabelProvider.DEFAULT,
            tag,
            StringBuilders.appendAndBuild(
                StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 87))
                    .append(isSelfStart)
                    .append(TextDecoder.decode(byteArrayOf(), 201))
                    .append(adQueue.queue.size)
                    .append(TextDecoder.decode(byteArrayOf(), 121)),
                placementId,
                ']'
            )
        )
        // poll gives null when the queue is empty, which is what lets a self-started call try to
        // build a preload task.
        var loader: AdRequestTask? = adQueue.queue.poll()
        if (loader == null && isSelfStart) {
            // builds a preload task for this placement when the rules allow it
            val cache = AdReadyCache.instance
            // A null entry list means no preload task is built, and the method ends at the null
            // check below.
            val filters = RuleBuilder.instance().entryList()
            if (filters == null) {
                Log2.info(
                    LabelProvider.DEFAULT,
                    TextDecoder.decode(byteArrayOf(), 64),
                    StringDecoder.decodeBytes(byteArrayOf(), 234)
                )
            } else {
                // No matching entry for this placement also leaves loader null.
                val slot = filters.findEntry(placementId, 2)
                if (slot == null) {
                    Log2.info(
                        LabelProvider.DEFAULT,
                        StringDecoder.decodeBytes(byteArrayOf(), 27),
                        TextDecoder.decode(byteArrayOf(), 114) + placementId
                    )
                } else {
                    // Preloading is refused when the rules are inactive or when releaseStaleAds
                    // reports true for the entry. Otherwise it is allowed if any one of three
                    // matches holds: the ad unit is in includedIds, the type is in excludedIds, or
                    // the label is in loadedIds.
                    val canPreload = if (!RuleBuilder.instance().active) {
                        Log2.info(
                            LabelProvider.DEFAULT,
                            TextDecoder.decode(byteArrayOf(), 157),
                            TextDecoder.decode(byteArrayOf(), 228) + slot.label
                        )
                        false
                    } else if (cache.releaseStaleAds(slot)) {
                        Log2.info(
                            LabelProvider.DEFAULT,
                            TextDecoder.decode(byteArrayOf(), 222),
                            TextDecoder.decode(byteArrayOf(), 232) + slot.label
                        )
                        false
                    } else {
                        (RuleBuilder.instance().includedIds.contains(slot.adUnit)
                                || RuleBuilder.instance().excludedIds.contains(slot.type)
                                || RuleBuilder.instance().loadedIds.contains(slot.label))
                    }
                    if (canPreload) {
                        // The preload task is built from the entry's ad unit and the entry itself,
                        // with null as the third argument.
                        loader = AdLoadTask(AdRequestParams(slot.adUnit), slot, null)
                    } else {
                        Log2.info(
                            LabelProvider.DEFAULT,
                            StringDecoder.decodeBytes(byteArrayOf(), 253),
                            TextDecoder.decode(byteArrayOf(), 112) + placementId
                        )
                    }
                }
            }
        }
        // Nothing to run: the loading flag is left as it was.
        if (loader == null) {
            Log2.info(LabelProvider.DEFAULT, tag, TextDecoder.decode(byteArrayOf(), 228))
            return
        }
        var toLoad = false
        // Only AdTaskLoader tasks are checked against the ready cache; all other tasks go straight
        // to an SDK load.
        if (loader is AdTaskLoader) {
            val ad = AdReadyCache.instance.pickReadyAd(loader.slot)
            if (ad != null) {
                Log2.info(
                    LabelProvider.DEFAULT,
                    tag,
                    StringDecoder.decodeBytes(byteArrayOf(), 74) + ad.ecpm
                )
                // A cache hit finishes the task right away, with LOAD_SUCCESS followed by
                // LOAD_END. requestLoad then runs with true, because this branch only runs for an
                // AdTaskLoader, so an empty queue can lead to a new preload.
                loader.setAd(ad)
                loader.onFinish(AdStatus.LOAD_SUCCESS)
                loader.onFinish(AdStatus.LOAD_END)
                requestLoad(loader is AdTaskLoader)
            } else {
                Log2.info(LabelProvider.DEFAULT, tag, StringDecoder.decodeBytes(byteArrayOf(), 184))
                toLoad = true
            }
        } else {
            Log2.info(LabelProvider.DEFAULT, tag, TextDecoder.decode(byteArrayOf(), 4))
            toLoad = true
        }
        Log2.info(
            LabelProvider.DEFAULT,
            tag,
            StringDecoder.decodeBytes(byteArrayOf(), 81) + toLoad + StringDecoder.decodeBytes(
                byteArrayOf(),
                2
            ) + loading.get()
        )
        if (toLoad) {
            // While an SDK load is in flight, an AdTaskLoader is re-queued at the tail. Any other
            // task, such as a preload, is finished with ERROR instead, and the method returns
            // without touching the flag.
            if (loading.get()) {
                Log2.info(LabelProvider.DEFAULT, tag, StringDecoder.decodeBytes(byteArrayOf(), 192))
                if (loader is AdTaskLoader) {
                    adQueue.queue.add(loader)
                } else {
                    loader.onFinish(AdStatus.ERROR, StringDecoder.decodeBytes(byteArrayOf(), 117))
                }
                return
            }
            val it = loader.getSlotConfig()
            Log2.info(LabelProvider.DEFAULT, tag, TextDecoder.decode(byteArrayOf(), 173) + it)
            // A preload task is dropped before any SDK call when its entry's type is in the entry
            // list and releaseStaleAds returns true. It reports LOAD_FAILED and then LOAD_END, and
            // requestLoad(false) moves on to the queue without building another preload.
            if (loader is AdLoadTask) {
                val filters = RuleBuilder.instance().entryList()
                if (filters != null && filters.containsType(it)
                    && AdReadyCache.instance.releaseStaleAds(it)
                ) {
                    Log2.info(LabelProvider.DEFAULT, tag, TextDecoder.decode(byteArrayOf(), 13))
                    loader.onFinish(AdStatus.LOAD_FAILED, TextDecoder.decode(byteArrayOf(), 42))
                    loader.onFinish(AdStatus.LOAD_END)
                    requestLoad(false)
                    return
                }
            }
            // The flag is set before the SDK call. A failed call below does not clear it here.
            loading.set(true)
            val weight = loader.getWeight()
            val priority = loader.priority
            val builder = StringBuilder()
            StringBuilders.appendDecoded(byteArrayOf(), 204, builder, weight)
            Log2.info(
                LabelProvider.DEFAULT, tag, builder
                    .append(StringDecoder.decodeBytes(byteArrayOf(), 96))
                    .append(priority).toString()
            )
            // The plain loadAD overload is used only when both values are zero or less. For
            // example, weight 0 with priority 3 takes the else branch, which passes weight and
            // priority to the SDK.
            if (weight <= 0 && priority <= 0) {
                // registers the listener under the strategy name, then asks the SDK to load
                val manager = AdCacheManager.getInstance()
                val positionName = it.adUnit
                val listener: AdLoadCallback = LoadListener(loader)
                // An empty strategy name skips the SDK call and produces the "no this position"
                // error directly.
                val strategyName = ADNative.getStrategyName(positionName)
                Log.i("ad-manager", " loadAD -- " + strategyName)
                val error: AdError
                if (!TextUtils.isEmpty(strategyName)) {
                    // The listener is registered before loadAD so that SDK callbacks under this
                    // strategy name can reach it.
                    manager.listeners.put(strategyName, listener)
                    val loadAD = ADManager.getInstance().loadAD(positionName)
                    Log.i("ad-manager", " loadAD --   sessionId = " + loadAD)
                    // A non-negative result is a session id. startLoading is called and the method
                    // returns, with loading still true until the ordinal 4 callback.
                    if (loadAD >= 0) {
                        listener.startLoading()
                        return
                    }
                    // Codes -1 to -5 map to fixed messages. Any other negative value, for example
                    // -7, becomes an AdError whose code is "-7" and whose message is empty.
                    error = when (loadAD) {
                        -1 -> AdError("-1", "no this position", "", "")
                        -2 -> AdError("-2", "ad is loading", "", "")
                        -3 -> AdError("-3", "max limit", "", "")
                        -4 -> AdError("-4", "can load sid is null", "", "")
                        -5 -> AdError("-5", "load placement is error", "", "")
                        else -> AdError(StringBuilders.concat(loadAD, ""), "", "", "")
                    }
                    Log.i(
                        "ad-manager",
                        StringBuilders.builderOf(" loadAD --   error \uff1a ")
                            .append(error.getDetail()).toString()
                    )
                } else {
                    error = AdError("-1", "no this position", "", "")
                }
                // Both an empty strategy name and a negative SDK result reach this point. After a
                // negative result, the listener registered above is still in the map.
                listener.setError(error)
                listener.load()
            } else {
                // same as above, with weight and priority passed to the SDK
                val manager = AdCacheManager.getInstance()
                val positionName = it.adUnit
                val listener: AdLoadCallback = LoadListener(loader)
                val strategyName = ADNative.getStrategyName(positionName)
                Log.i("ad-manager", " loadAD -- " + strategyName)
                val error: AdError
                if (!TextUtils.isEmpty(strategyName)) {
                    manager.listeners.put(strategyName, listener)
                    // Same flow as the branch above, but this overload also receives weight and
                    // priority.
                    val loadAD = ADManager.getInstance().loadAD(positionName, weight, priority)
                    Log.i("ad-manager", " loadAD --   sessionId = " + loadAD)
                    if (loadAD >= 0) {
                        listener.startLoading()
                        return
                    }
                    error = when (loadAD) {
                        -1 -> AdError("-1", "no this position", "", "")
                        -2 -> AdError("-2", "ad is loading", "", "")
                        -3 -> AdError("-3", "max limit", "", "")
                        -4 -> AdError("-4", "can load sid is null", "", "")
                        -5 -> AdError("-5", "load placement is error", "", "")
                        else -> AdError(StringBuilders.concat(loadAD, ""), "", "", "")
                    }
                    Log.i(
                        "ad-manager",
                        StringBuilders.builderOf(" loadAD --   error \uff1a ")
                            .append(error.getDetail()).toString()
                    )
                } else {
                    error = AdError("-1", "no this position", "", "")
                }
                listener.setError(error)
                listener.load()
            }
        }
    }

    /**
     * An inner class, so it can reset the outer loading flag and call requestLoad on the same
     * placement. Its base is built from the wrapped task's slot config.
     */
    inner class LoadListener(val ad: AdRequestTask) :
        AdLoadCallback(ad.getSlotConfig()) {
        /**
         * The base class handles the status first. Then the same status and message are passed on
         * to the wrapped task.
         */
        override fun checkCallback(type: AdStatus, message: String) {
            super.checkCallback(type, message)
            ad.onFinish(type, message)
            // the follow-up depends on the raw ordinal of the status
            when (type.ordinal) {
                // Only preload tasks continue the queue here. loading is still set at this point,
                // so a polled task that needs an SDK load is re-queued or failed.
                3 -> {
                    if (ad is AdLoadTask) {
                        requestLoad(false)
                    }
                }

                // This case ends the in-flight load. It clears the flag, replaces this strategy's
                // listener entry with null, and runs the queue again. The next call is
                // self-started only when the base class's isFailed is true and the task is an
                // AdTaskLoader.
                4 -> {
                    loading.set(false)
                    val manager = AdCacheManager.getInstance()
                    val positionName = ad.getSlotConfig().adUnit
                    val strategyName = ADNative.getStrategyName(positionName)
                    if (!TextUtils.isEmpty(strategyName)) {
                        manager.listeners.put(strategyName, null)
                    }
                    requestLoad(isFailed.get() && ad is AdTaskLoader)
                }

                else -> {}
            }
        }
    }

}
