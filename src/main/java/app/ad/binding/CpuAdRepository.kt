/*
 * Serves news-feed content from the NativeCPUManager ad SDK through the NewsCacheApi interface,
 * plus fixed headline lists built in code. fetchPage and searchNews move to the background
 * dispatcher and call loadSuspend. loadSuspend suspends the coroutine, starts an SDK load, and
 * hands the SDK a CpuAdListener that turns the SDK's callbacks into one Result2 of MediaItem
 * values. writeToCache and readFromCache share the companion's map of weak references, and both
 * act only while RequestBuilder.instance.autoPlay is true. CpuNativeStatusCallback reacts to
 * per-ad status events, mostly by logging them.
 */
package app.ad.binding

import android.content.Context
import ad.slot.model.support.AdRequest
import app.codec.text.StringDecoder
import app.common.concurrent.LazyFactory
import app.dispatch.TaskDispatchers
import app.lottie.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import app.logging.sink.Log2
import app.model2.ActionConsumer
import app.model2.Result2
import app.news.cache.api.NewsCacheApi
import app.ui.screen.host.RequestBuilder
import app.ui.screen.host.ScreenRoute
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.MediaItemListener
import app.ui.screen.host.model.StringPair
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.cache.util.AppContextHolder
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Repository for SDK feed items; one shared instance lives in the companion's instanceHolder.
 */
class CpuAdRepository : NewsCacheApi {

    /**
     * State here is shared by every instance: the lazy singleton, the default id and the item
     * cache.
     */
    companion object {
        /**
         * Created on first access, so the permission flags in the instance init are set before any
         * load can start.
         */
        val instanceHolder = LazyFactory.Coroutines.lazy { CpuAdRepository() }

        /**
         * Only first is read in this class, as the id that fetchPage passes to loadSuspend.
         */
        val defaultEntry = StringPair(
            StringDecoder.decodeBytes(byteArrayOf(), 253),
            StringDecoder.decodeBytes(byteArrayOf(), 252)
        )

        /**
         * The values are weak references, so the garbage collector may clear a list while its key
         * stays in the map; readers must handle a null get().
         */
        val cache = HashMap<String, WeakReference<List<MediaItem>>>()

        init {
            // The decoded value is not used.
            Base64Decoder.decodeBase64(byteArrayOf(), 46)
        }
    }

    /**
     * Runs in the constructor, so both SDK permission flags are set before loadSuspend creates any
     * NativeCPUManager.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Builds the headline list from constants rather than from the SDK: mode 0 gives 12 pairs,
     * mode 2 gives 8, and any other mode gives an empty list, each returned with code 0.
     */
    override suspend fun fetchHeadlines(mode: Int): Result2<List<StringPair>> {
        val entries = mutableListOf<StringPair>()
        when (mode) {
            0 -> {
                entries += listOf(
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 122), Base64Decoder.decodeBase64(byteArrayOf(), 203)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 52), StringDecoder.decodeBytes(byteArrayOf(), 128)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 74), StringDecoder.decodeBytes(byteArrayOf(), 35)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 135), Base64Decoder.decodeBase64(byteArrayOf(), 179)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 163), Base64Decoder.decodeBase64(byteArrayOf(), 33)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 56), Base64Decoder.decodeBase64(byteArrayOf(), 235)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 74), Base64Decoder.decodeBase64(byteArrayOf(), 244)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 91), StringDecoder.decodeBytes(byteArrayOf(), 201)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 97), Base64Decoder.decodeBase64(byteArrayOf(), 119)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 63), Base64Decoder.decodeBase64(byteArrayOf(), 76)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 143), StringDecoder.decodeBytes(byteArrayOf(), 37)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 147), StringDecoder.decodeBytes(byteArrayOf(), 211))
                )
            }
            2 -> {
                entries += listOf(
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 5), Base64Decoder.decodeBase64(byteArrayOf(), 232)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 238), Base64Decoder.decodeBase64(byteArrayOf(), 90)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 49), StringDecoder.decodeBytes(byteArrayOf(), 83)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 52), StringDecoder.decodeBytes(byteArrayOf(), 141)),
                    StringPair(StringDecoder.decodeBytes(byteArrayOf(), 54), Base64Decoder.decodeBase64(byteArrayOf(), 225)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 188), Base64Decoder.decodeBase64(byteArrayOf(), 38)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 140), Base64Decoder.decodeBase64(byteArrayOf(), 120)),
                    StringPair(Base64Decoder.decodeBase64(byteArrayOf(), 116), Base64Decoder.decodeBase64(byteArrayOf(), 219))
                )
            }
        }
        // The same success code and message pattern is used in onAdLoaded.
        return Result2(0, Base64Decoder.decodeBase64(byteArrayOf(), 27), entries)
    }

    /**
     * Returns true only when it stored the list; an existing entry for the same id is replaced.
     */
    override suspend fun writeToCache(id: String, items: List<MediaItem>?): Boolean {
        val config = RequestBuilder.instance
        // A null list, or autoPlay turned off, stores nothing and returns false.
        if (config.autoPlay && items != null) {
            cache[id] = WeakReference(items)
            return true
        }
        return false
    }

    /**
     * Same as searchNews, except that the id comes from defaultEntry.first.
     */
    override suspend fun fetchPage(mode: Int): Result2<List<MediaItem>> {
        val id = defaultEntry.first
        // The work moves to the background dispatcher, and the caller gets the listener's Result2
        // once the load ends.
        return LazyFactory.Coroutines.withContext(TaskDispatchers.background) {
            loadSuspend(id, mode) { callback -> CpuAdListener(callback) }
        }
    }

    /**
     * The caller's id becomes the SDK channel number inside loadSuspend.
     */
    override suspend fun searchNews(id: String, mode: Int): Result2<List<MediaItem>> {
        return LazyFactory.Coroutines.withContext(TaskDispatchers.background) {
            loadSuspend(id, mode) { callback -> CpuAdListener(callback) }
        }
    }

    /**
     * Returns null when autoPlay is off, when the id was never stored, or when the weakly held
     * list has been collected.
     */
    override suspend fun readFromCache(id: String): List<MediaItem>? {
        if (RequestBuilder.instance.autoPlay)
            // The return inside run leaves readFromCache with get(), which may itself be null.
            cache[id]?.run { return get() }
        return null
    }

    /**
     * The listener factory takes the callback that resumes this coroutine; the function returns
     * only after that callback gets a result.
     */
    private suspend fun loadSuspend(
        id: String,
        page: Int,
        listener: (ActionConsumer<Result2<List<MediaItem>>>) -> NativeCPUManager.CPUAdListener
    ): Result2<List<MediaItem>> = suspendCoroutine { cont ->
        val appId = RequestBuilder.instance.current?.key ?: ""
        // The app id is the current entry's key, or an empty string when there is none. A
        // non-numeric id becomes channel 0: "12" gives 12 and "abc" gives 0.
        NativeCPUManager(AppContextHolder.getContext(), appId, listener(ResumeCallback<Unit>(cont)))
            .loadAd(page, id.toIntOrNull() ?: 0, true)
    }

    /**
     * Turns SDK callbacks into a single Result2 for callback; inner, so it can reach the
     * repository.
     */
    inner class CpuAdListener(
        val callback: ActionConsumer<Result2<List<MediaItem>>>
    ) : NativeCPUManager.CPUAdListener {

        /**
         * Lets only the first of onAdError or onAdLoaded deliver a result, so the suspended load
         * is resumed at most once.
         */
        val completed = AtomicBoolean(false)

        /**
         * The log line is written on every call, even after a result has already been delivered.
         */
        override fun onAdError(msg: String?, code: Int) {
            Log2.info(ScreenRoute.instance,
                StringDecoder.decodeBytes(byteArrayOf(), 213),
                Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    218
                ) + msg + StringDecoder.decodeBytes(byteArrayOf(), 209) + code
            )
            if (completed.compareAndSet(false, true)) {
                // A null SDK message is replaced by a fixed text, and the SDK's code is passed
                // through as the result code.
                val message = msg ?: Base64Decoder.decodeBase64(byteArrayOf(), 83)
                callback.accept(Result2(code, message))
            }
        }

        override fun onAdLoaded(ads: MutableList<IBasicCPUData>) {
            // A late or repeated load after a result has been delivered is dropped.
            if (!completed.compareAndSet(false, true))
                return
            // An empty batch is reported as code 1, but a batch in which every ad is skipped below
            // still ends as code 0 with an empty list.
            if (ads.isEmpty()) {
                val message = StringDecoder.decodeBytes(
                    byteArrayOf(),
                    255
                )
                callback.accept(Result2(1, message))
                return
            }
            val media = mutableListOf<MediaItem>()
            for (ad in ads) {
                Log2.info(
                    ScreenRoute.instance,
                    StringDecoder.decodeBytes(byteArrayOf(), 186),
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        166
                    ) + ad.title + StringDecoder.decodeBytes(byteArrayOf(), 28) + ad.type
                )

                // Ads of this one type are left out while RequestBuilder.instance.enabled is
                // false.
                val type = ad.type
                if (type == Base64Decoder.decodeBase64(byteArrayOf(), 57) &&
                    !RequestBuilder.instance.enabled
                )
                    continue

                val item = MediaItem()
                item.headline = ad.title
                item.description = ad.desc
                item.source = ad.author
                item.updateTime = ad.updateTime
                // The title field holds the ad's content click URL, not its title text.
                item.title = ad.contentClickUrl
                // Uses the same decode call that onNotifyPerformance compares msg against.
                item.sourceName =
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        102
                    )
                item.selected = ad.isNeedDownloadApp
                item.baiduLogoUrl = ad.baiduLogoUrl
                item.brandName = ad.brandName

                item.callback = NativeAdBinder(ad, item)
                // Chooses the item's layout type from the ad type. The first case gives type 3
                // with the thumbnail as its only tag, and the second gives type 4 with the image
                // list.
                when (type) {
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        146
                    ) -> {
                        item.type = 3
                        item.tags = listOf(ad.thumbUrl)
                    }
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        68
                    ) -> {
                        // The full image list wins when it is non-empty; otherwise the small
                        // images are used, even if they are null.
                        val uris = if (ad.imageUrls.isNullOrEmpty())
                            ad.smallImageUrls else ad.imageUrls
                        item.tags = uris
                        item.type = 4
                    }
                    else -> {
                        val uris = if (ad.imageUrls.isNullOrEmpty())
                            ad.smallImageUrls else ad.imageUrls
                        val size = uris?.size ?: 0
                        item.tags = uris
                        // For example, two small images and no full images give type 1, and no
                        // images at all gives type 0.
                        item.type =
                            if (size > 0) 1 else 0
                    }
                }
                media += item
            }
            val message = Base64Decoder.decodeBase64(byteArrayOf(), 27)
            // The list may be empty here if the type filter skipped every ad.
            callback.accept(Result2(0, message, media))
        }

        /**
         * Video download outcomes are only logged and do not change any result.
         */
        override fun onVideoDownloadSuccess() {
            Log2.info(
                ScreenRoute.instance,
                Base64Decoder.decodeBase64(byteArrayOf(), 82),
                StringDecoder.decodeBytes(byteArrayOf(), 19)
            )
        }

        override fun onVideoDownloadFailed() {
            Log2.info(
                ScreenRoute.instance,
                StringDecoder.decodeBytes(byteArrayOf(), 192),
                Base64Decoder.decodeBase64(byteArrayOf(), 10)
            )
        }

        /**
         * Landing-page custom events are ignored.
         */
        override fun onLpCustomEventCallBack(data: HashMap<String, Any>?) {}

        override fun onExitLp() {
            Log2.info(
                ScreenRoute.instance,
                StringDecoder.decodeBytes(byteArrayOf(), 240),
                Base64Decoder.decodeBase64(byteArrayOf(), 148)
            )
        }

        /**
         * Logs the dislike position and reason only; items are not removed.
         */
        override fun onDisLikeAdClick(
            position: Int,
            reason: String?
        ) {
            val route = ScreenRoute.instance
            val tag = Base64Decoder.decodeBase64(byteArrayOf(), 60)
            val builder = StringBuilder()
            // Appends the position to builder after decoded text, and the reason is appended next.
            StringBuilderDecoder.SpanStyler.StringBuilderHelper.appendDecoded(
                byteArrayOf(),
                179,
                builder,
                position
            )
            Log2.info(
                route,
                tag,
                builder
                    .append(Base64Decoder.decodeBase64(byteArrayOf(), 80))
                    .append(reason)
                    .toString()
            )
        }
    }

    /**
     * Receives status events for one ad item; placementId picks the listener that
     * onNotifyPerformance calls.
     */
    class CpuNativeStatusCallback(
        val context: Context,
        val placementId: String,
        val adItem: MediaItem
    ) : IBasicCPUData.CpuNativeStatusCB {

        /**
         * The lookup runs on first use of value, not at construction.
         */
        val valueHolder = LazyFactory.Coroutines.lazy {
            return@lazy RequestBuilder.instance.getParam(placementId)
        }

        /**
         * Status changes are logged with their event code and info and trigger nothing else.
         */
        override fun onAdStatusChanged(eventCode: String?, info: Int) {
            Log2.info(
                ScreenRoute.instance,
                Base64Decoder.decodeBase64(byteArrayOf(), 205),
                Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    70
                ) + eventCode + Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    252
                ) + info
            )
        }

        override fun onAdDownloadWindowShow() {
            Log2.info(
                ScreenRoute.instance,
                Base64Decoder.decodeBase64(byteArrayOf(), 226),
                StringDecoder.decodeBytes(byteArrayOf(), 208)
            )
        }

        override fun onNotifyPerformance(msg: String?) {
            // Compared with the same decode call used for each item's sourceName; any other
            // message is only logged.
            if (msg == StringDecoder.decodeBytes(
                    byteArrayOf(),
                    102
                )
            ) {
                // The value is cast with as, so it must be null or a MediaItemListener, and a null
                // value skips the call. Type 4 items trigger onAttach with a new AdRequest, and
                // every other type triggers onDeselect for this item.
                if (adItem.type == 4) {
                    (valueHolder.value as MediaItemListener?)?.onAttach(
                        context,
                        AdRequest(
                            Base64Decoder.decodeBase64(
                                byteArrayOf(),
                                11
                            )
                        )
                    )
                } else {
                    (valueHolder.value as MediaItemListener?)?.onDeselect(context, adItem)
                }
            }
            // Runs whether or not the message matched.
            Log2.info(
                ScreenRoute.instance,
                Base64Decoder.decodeBase64(byteArrayOf(), 81),
                StringDecoder.decodeBytes(byteArrayOf(), 30) + msg
            )
        }

        /**
         * The permission and privacy callbacks below only write log entries.
         */
        override fun onPermissionClose() {
            Log2.info(
                ScreenRoute.instance,
                StringDecoder.decodeBytes(byteArrayOf(), 123),
                Base64Decoder.decodeBase64(byteArrayOf(), 52)
            )
        }

        override fun onPermissionShow() {
            Log2.info(
                ScreenRoute.instance,
                Base64Decoder.decodeBase64(byteArrayOf(), 111),
                StringDecoder.decodeBytes(byteArrayOf(), 175)
            )
        }

        override fun onPrivacyLpClose() {
            Log2.info(
                ScreenRoute.instance,
                StringDecoder.decodeBytes(byteArrayOf(), 131),
                StringDecoder.decodeBytes(byteArrayOf(), 91)
            )
        }

        override fun onPrivacyClick() {
            Log2.info(
                ScreenRoute.instance,
                StringDecoder.decodeBytes(byteArrayOf(), 172),
                Base64Decoder.decodeBase64(byteArrayOf(), 205)
            )
        }
    }
}
