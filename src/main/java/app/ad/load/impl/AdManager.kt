/*
 * Routes ad requests, loads, muting and readiness checks through one shared object to whatever
 * ViewQuery it currently holds as its value. The convenience loaders build an AdRequest from a
 * placement id, an optional lifecycle and an optional view factory. They then funnel into
 * requestAd, which hands the request, the host and a wrapped callback to the held adapter. Plain
 * loads and queries go to the adapter directly. When no adapter is held, requests and loads report
 * an ERROR result to the callback, and the other calls log and return false.
 */
package app.ad.load.impl

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.api.manager.ValueHolder
import app.logging.sink.Log2
import app.model2.ActionConsumer
import app.ui.host.api.Binder as AdHandle
import app.ui.host.api.Host
import app.ui.host.impl.ActivityHost
import app.ui.host.impl.ViewGroupHost
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.ui.renderer.ViewFactory
import app.ad.load.core.log.info
import app.util.text.codec.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.core.util.lazy.LazyFactory
import support.codec.TextDecoder
import support.lifecycle.LifecycleOwner

/**
 * Keeps the delegate as its value and exposes the same ViewQuery contract, so callers can use it
 * before or after an adapter is installed.
 */
class AdManager private constructor() : ValueHolder<ViewQuery>(), ViewQuery {
    companion object {
        /**
         * The JVM getter is renamed so it does not clash with the getInstance and instance
         * functions below, which return the same lazily created object.
         */
        @get:JvmName("instanceValue")
        val instance: AdManager by LazyFactory.create { AdManager() }

        fun getInstance() = instance

        fun instance() = instance

        init {
            // Decoded once when the class is loaded; the result is not used
            StringDecoder.decode(byteArrayOf(), 81)
        }
    }

    /**
     * 加载广告
     */
    fun loadAd(
        placementId: String,
        host: Host,
        lifecycle: LifecycleOwner? = null,
        viewFactory: ViewFactory? = null,
        retryCount: Int = 320,
        priority: Int = 0,
        callback: ActionConsumer<AdResult<AdRequest>>,
    ): AdHandle? {
        val request = AdRequest(placementId, lifecycle, viewFactory)
        // Retry count and priority are set after construction because the AdRequest constructor
        // used here takes only placement, lifecycle and view factory.
        request.retryCount = retryCount
        request.priority = priority
        return requestAd(request, host, callback)
    }


    /**
     * The caller can adjust the request through requestConsumer before it is sent, and the let
     * block returns the handle from requestAd.
     */
    inline fun loadWithCallbacks(
        placementId: String,
        host: Host,
        lifecycle: LifecycleOwner,
        requestConsumer: ActionConsumer<AdRequest>,
        callback: ActionConsumer<AdResult<AdRequest>>,
    ) = let {
        val request = AdRequest(placementId, lifecycle)
        // This runs before requestAd, so any fields requestConsumer sets are already on the
        // request when the adapter sees it.
        requestConsumer.accept(request)
        requestAd(request, host, callback)
    }

    inline fun loadInView(
        placementId: String,
        viewGroup: ViewGroup,
        lifecycle: LifecycleOwner,
        callback: ActionConsumer<AdResult<AdRequest>>,
    ) = requestAd(AdRequest(placementId, lifecycle), ViewGroupHost(viewGroup), callback)


    inline fun loadInActivity(
        placementId: String,
        activity: Activity,
        lifecycle: LifecycleOwner,
        callback: ActionConsumer<AdResult<AdRequest>>,
    ) = requestAd(AdRequest(placementId, lifecycle), ActivityHost(activity), callback)

    // Starts a load of the slot with the default result callback
    inline fun isAdAvailable(placementId: String) = load(placementId, ActionLogger.INSTANCE as ActionConsumer<AdResult<AdRequest>>)


    /** Shows the banner [placementId] in [host] while [activity] lives. */
    fun showBanner(
        placementId: String,
        host: Host,
        activity: FragmentActivity,
        requestConsumer: ActionConsumer<in AdRequest>,
        callback: ActionConsumer<in AdResult<AdRequest>>,
    ): AdHandle? {
        val request = AdRequest(placementId, activity)
        requestConsumer.accept(request)
        // The cast narrows the contravariant callback type to the invariant type that requestAd
        // expects.
        return requestAd(request, host, callback as ActionConsumer<AdResult<AdRequest>>)
    }

    /** Loads [placementId] without showing it. */
    fun loadAd(placementId: String, callback: ActionConsumer<in AdResult<AdRequest>>): Boolean =
        load(placementId, callback as ActionConsumer<AdResult<AdRequest>>)

    /**
     * Forwards to isAdAvailable, which starts a load with ActionLogger.INSTANCE as its callback,
     * so the result reaches only that default consumer.
     */
    fun preload(placementId: String): Boolean = isAdAvailable(placementId)

    override fun requestAd(
        request: AdRequest,
        host: Host,
        callback: ActionConsumer<AdResult<AdRequest>>,
    ): AdHandle? {
        Log2.info(
            TextDecoder.decode(byteArrayOf(), 96),
            StringDecoder.decode(byteArrayOf(), 72) + request,
        )
        // Reads value once into a local, so the null check and the delegate call use the same
        // adapter.
        val currentAdapter = value
        if (currentAdapter == null) {
            // Without an adapter, the caller learns of the failure twice: through an ERROR result
            // carrying the original request and through the null handle.
            callback.accept(
                AdResult(
                    data = request,
                    status = AdStatus.ERROR,
                    reason = TextDecoder.decode(byteArrayOf(), 207)
                )
            )
            return null
        }
        // The caller's callback is wrapped in ActionChain before it reaches the adapter.
        return currentAdapter.requestAd(request, host, ActionChain(callback) as ActionConsumer<AdResult<AdRequest>>)
    }

    override fun setMuted(muted: Boolean): Boolean {
        val currentAdapter = value
        if (currentAdapter == null) {
            Log2.info(TextDecoder.decode(byteArrayOf(), 199), TextDecoder.decode(byteArrayOf(), 14))
            // A false return can mean that the adapter refused the change or that no adapter was
            // held.
            return false
        }
        return currentAdapter.setMuted(muted)
    }

    override fun isReady(placementId: String): Boolean {
        val currentAdapter = value
        if (currentAdapter == null) {
            Log2.info(
                StringDecoder.decode(byteArrayOf(), 230),
                StringDecoder.decode(byteArrayOf(), 147)
            )
            // A false return here cannot tell a missing adapter from a slot that is not ready.
            return false
        }
        return currentAdapter.isReady(placementId)
    }


    override fun load(
        placementId: String,
        callback: ActionConsumer<AdResult<AdRequest>>,
    ): Boolean {
        Log2.info(
            StringDecoder.decode(byteArrayOf(), 238),
            TextDecoder.decode(byteArrayOf(), 73) + placementId
        )
        val currentAdapter = value
        if (currentAdapter == null) {
            // load has no request object, so the ERROR result carries a new AdRequest built from
            // the placement id alone.
            callback.accept(
                AdResult(
                    data = AdRequest(placementId),
                    status = AdStatus.ERROR,
                    reason = TextDecoder.decode(byteArrayOf(), 217)
                )
            )
            return false
        }
        // Unlike requestAd, this passes the callback to the adapter without wrapping it.
        return currentAdapter.load(placementId, callback)
    }
}
