/*
 * Adapts one native ad, identified by its ADParam, into an AdCreative that the ad view layer can
 * render. createRenderer fetches the native data from NativeAdLoader, maps its render type to a
 * mode, and builds its own video or image view when the data carries none. It then sizes the
 * result from the ad params and attaches a renderer and click listener, keeping it in a soft
 * reference so later calls return the same object. isLoaded reports the impression once through
 * the shown flag, and release reads that same flag to choose which status to set.
 */
package app.ad.nativead

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam

import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import common.lifecycle.LifecycleOwner
import lib.text.StringDecoder

import app.cache.core.manager.AdCacheManager
import app.sdk.bridge.nativead.NativeAdLoader

import app.strings.codec.core.impl.TextDecoder
import app.strings.util.builder.StringBuilderHelper

import app.ad.load.impl.LabelProvider as AdLogger
import ad.slot.model.AdCreative
import ad.slot.model.support.AdIdentity
import app.ad.base.api.log.log
import app.cache.util.AppContextHolder
import ad.view.base.AdViewBuilder
import ad.core.callback.AdCallbackReporter
import ad.core.pool.AdReadyCache
import ads.config.helper.AdConfigHelper as Helper

/**
 * Wraps native ad SDK data ([com.vimedia.ad.nat.NativeData]) as an ad view builder:
 * view creation, size adjustment and callback forwarding.
 *
 * @property slot The ad slot this wrapper belongs to.
 * @property adParam The SDK ad parameters.
 */
class NativeAdWrapper(
    val slot: AdIdentity,
    val adParam: ADParam
) : AdViewBuilder() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * Prefix for every log line from this wrapper, ending with the slot's ad unit and a closing
     * bracket.
     */
    val logTag = StringDecoder.decode(byteArrayOf(), 161) + slot.adUnit + ']'

    // adId
    val adId = adParam.id

    // ecpm
    @Suppress("unused")
    val ecpm = adParam.ecpm

    // set once the impression has been reported
    val shown = AtomicBoolean(false)

    // last renderer created, reused until released
    var cachedAd: SoftReference<AdCreative>? = null

    override val type: String get() {
        return slot.type
    }

    /**
     * Reports the impression on the first call only and removes this ad from the ready cache.
     */
    override fun isLoaded(): Boolean {
        // compareAndSet lets only the first caller report the impression, even under concurrent
        // calls; every later call skips straight to returning true.
        if (shown.compareAndSet(false, true)) {
            AdLogger.DEFAULT.log(logTag, StringDecoder.decode(byteArrayOf(), 114))
            adParam.onSelfShow()
            adParam.onADShow()
            // The ready list is looked up by the slot's label; a missing or empty list is skipped,
            // so this wrapper cannot be served from the ready cache again.
            val list = AdReadyCache.instance.readyAds[slot.label]
            if (!list.isNullOrEmpty()) {
                list.remove(this)
            }
        }
        return true
    }

    /**
     * Releases the ad: clears the listener and the cached native data and, for a cached slot,
     * drops the renderer reference and updates the ad status.
     */
    fun release() {
        // The listener is cleared before the reference is dropped, so a renderer still held
        // elsewhere stops forwarding clicks.
        cachedAd?.get()?.clickListener = null
        AdCacheManager.getInstance().nativeCache.put(adParam.id, null)
        if (Helper.isCached(slot)) {
            cachedAd = null
            AdLogger.DEFAULT.log(logTag, TextDecoder.decode(byteArrayOf(), 5) + shown.get())
            // A shown ad is marked closed; an unshown one only gets lock status 0.
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(0)
            }
        }
    }

    override fun createRenderer(
        context: Context, position: String?, lifecycleOwner: LifecycleOwner?,
        callback: AdCallbackReporter?
    ): AdCreative {

        // The soft reference may have been cleared by the garbage collector, in which case a new
        // renderer is built below.
        val fromCache: AdCreative? = cachedAd?.get()
        if (fromCache != null) {
            return fromCache
        }
        // Without native data from the loader this throws, so callers must handle the exception.
        val data = NativeAdLoader.getInstance().getNativeAd(adParam)
            ?: throw Exception(TextDecoder.decode(byteArrayOf(), 55))
        adParam.positionName = position
        val nativeAdCacheId = adParam.id
        val mTitle = data.o0OOo00() ?: ""
        val mContent = data.o000ooOO() ?: ""
        var mRenderableView: View? = data.o000O()
        val mActionName = data.ooOOO0O0() ?: TextDecoder.decode(byteArrayOf(), 72)
        val mIconUrl = data.mIconUrl ?: ""
        val mLogoBitmap = data.mLogoBitmap
        // Three known render type strings map to modes 1 to 3 and anything else falls to 4; only
        // mode 3 takes the video branch below.
        val mRenderMode: Int = when (data.renderType) {
            StringDecoder.decode(byteArrayOf(), 147) -> 1
            TextDecoder.decode(byteArrayOf(), 46) -> 2
            StringDecoder.decode(byteArrayOf(), 154) -> 3
            else -> 4
        }
        // No SDK view: build a video or image view from a random image URL
        if (mRenderableView == null) {
            AdLogger.DEFAULT.log(logTag, StringDecoder.decode(byteArrayOf(), 237))
            // A null image list gives an empty URL for the created view.
            val url: String = data.mImageList?.random() ?: ""
            if (mRenderMode == 3) {
                mRenderableView = VideoView(context)
                val videoPlayer = MediaPlayer(context)
                mRenderableView.setPlayer(videoPlayer)
                val metadata = MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                    .build()
                val source = UriMediaItem.Builder(Uri.parse(url))
                    .setMetadata(metadata)
                    .build()
                videoPlayer.setMediaItem(source)
                // Playback starts only once prepare completes, with the listener run on a new
                // single-thread executor.
                videoPlayer.prepare().addListener({ videoPlayer.play() }, Executors.newSingleThreadExecutor())
                if (lifecycleOwner != null) {
                    // Without a lifecycle owner no observer is added to the player.
                    lifecycleOwner.lifecycle?.addObserver(MediaObserver(videoPlayer))
                }
            } else {
                mRenderableView = AdImageView(context)
                mRenderableView.scaleType = ImageView.ScaleType.FIT_CENTER
                mRenderableView.imageUrl = url
            }
        }
        // MTG views are wrapped in a RelativeLayout
        if (Helper.toAdSource(adParam) == AdSource.MTG) {
            val rl = RelativeLayout(AppContextHolder.getContext())
            // A view can have only one parent, so it is detached before being added to the new
            // layout; removeAllViews also removes any sibling views of that parent.
            val parent = mRenderableView.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            rl.addView(mRenderableView)
            mRenderableView = rl
        }
        val renderer = AdCreative(
            nativeAdCacheId, mTitle, mContent, mRenderableView, mRenderMode, data.mImageList, mActionName,
            mIconUrl, mLogoBitmap
        )
        // Width and height from the ad params in dp, converted to px
        val width = adParam.params[TextDecoder.decode(byteArrayOf(), 102)]?.toFloatOrNull() ?: 0f
        val height = adParam.params[StringDecoder.decode(byteArrayOf(), 5)]?.toFloatOrNull() ?: 0f
        val scale = Resources.getSystem().displayMetrics.density
        // The + 0.5f rounds to the nearest pixel, e.g. 33 dp at density 1.5 gives 49.5 + 0.5 = 50
        // px; a missing or unparsable size gives 0.
        renderer.width = (width * scale + 0.5f).toInt()
        renderer.height = (height * scale + 0.5f).toInt()
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 174, builder, mRenderMode)
        AdLogger.DEFAULT.log(logTag, builder.append(TextDecoder.decode(byteArrayOf(), 21)).append(width)
            .append(StringDecoder.decode(byteArrayOf(), 52))
            .append(height).toString())
        // The native data is wrapped as the renderer's view finder, and clicks go through a
        // listener that forwards them to the given callback.
        val adCreative = NativeAdRenderer(data)
        renderer.viewFinder = adCreative
        val mAdNativeCallback = NativeAdClickListener(callback)
        renderer.clickListener = mAdNativeCallback
        // Stored so the next call returns this renderer until release clears the reference.
        cachedAd = SoftReference(renderer)
        return renderer
    }
}
