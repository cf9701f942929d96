/*
 * Hands each NativeCPUManager load result to the oldest queued CpuAdObservable, one result per
 * request. The manager is built lazily with adListener on first access to cpuManager. Loaded ads,
 * empty or not, reach the request's subscriber as onNext then onComplete, and an error becomes
 * onError with a BaiduAdException.
 */
package app.cpu.request.manager

import android.content.Context
import app.base.support.config.values.factory.ConfigValueFactory
import app.common.strings.builder.StringBuilderHelper
import app.common.text.codec.bytes.ByteDecoder
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.util.LinkedList
import oO00OoOO.ooOOO0O0.ooOOO0O0.ooOOO0O0.o000ooOO
import util.codec.StringDecoder

/**
 * CPU广告管理器：把 NativeCPUManager 的加载结果依次分发给排队中的请求
 */
class CpuAdManager(
    val context: Context,
    val placementId: String
) {

    /**
     * Custom getter, so ConfigValueFactory.create runs again on every logger access.
     */
    val logger get() = ConfigValueFactory.create(StringDecoder.decodeBytes(byteArrayOf(), 99))
    var fontSize = CpuLpFontSize.EXTRA_LARGE
    var pageNum = 1

    /**
     * Guarded by locking on this list itself; each listener callback removes at most one entry,
     * the earliest added.
     */
    val pendingRequests = LinkedList<CpuAdObservable>()

    val lazyCpuManager = lazy {
        // adListener is declared below but only read when this block first runs, after
        // construction has finished.
        NativeCPUManager(context, placementId, adListener).apply {

            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    /**
     * The first read builds the manager; lazyCpuManager can be checked with isInitialized()
     * without creating it.
     */
    val cpuManager by lazyCpuManager

    init {
        logger.debug("${StringDecoder.decodeBytes(byteArrayOf(), 240)}$placementId)")
    }

    val adListener = object : NativeCPUManager.CPUAdListener {

        override fun onAdLoaded(ads: MutableList<out IBasicCPUData>) {
            logger.info("${ByteDecoder.decode(byteArrayOf(), 161)}${ads.size}")

            if (ads.isEmpty()) {

                // An empty result still consumes one queued request and completes it with no
                // items.
                this@CpuAdManager.pollRequest()?.deliver(emptyList())
                return
            }

            // With two queued requests and one load of 3 ads, the first request gets those 3 ads
            // and completes, while the second keeps waiting.
            this@CpuAdManager.pollRequest()?.deliver(ads)
        }

        override fun onAdError(msg: String?, code: Int) {
            val builder = StringBuilder()
            StringBuilderHelper.appendDecodedAndString(byteArrayOf(), 93, builder, msg)
            StringBuilderHelper.appendDecodedAndInt(byteArrayOf(), 250, builder, code)
            val errorMsg = builder
                .append(StringDecoder.decodeBytes(byteArrayOf(), 124))
                .append(placementId)
                .toString()
            logger.error(errorMsg)

            // A polled request whose subscriber is missing or disposed is dropped without any
            // signal.
            this@CpuAdManager.pollRequest()?.disposable?.takeIf { !it.isDisposed }?.observer?.apply {
                onError(BaiduAdException(errorMsg))
            }
        }

        override fun onVideoDownloadSuccess() = Unit

        override fun onVideoDownloadFailed() {
            logger.error(ByteDecoder.decode(byteArrayOf(), 201))
        }

        override fun onLpCustomEventCallBack(map: HashMap<String, Any?>?) {
            logger.debug(StringDecoder.decodeBytes(byteArrayOf(), 224))
        }

        override fun onDisLikeAdClick(index: Int, message: String?) {
            logger.debug(ByteDecoder.decode(byteArrayOf(), 52))
        }

        override fun onExitLp() {
            logger.debug(ByteDecoder.decode(byteArrayOf(), 21))
        }
    }

    // 取出最早排队的请求，队列为空时记录警告
    private fun pollRequest(): CpuAdObservable? {
        // poll returns null on an empty list, and any exception also becomes null, so both cases
        // end in the warning below.
        return synchronized(pendingRequests) {
            try {
                pendingRequests.poll()
            } catch (e: Exception) {
                null
            }
        }.also {
            if (it == null) {
                logger.warn(StringDecoder.decodeBytes(byteArrayOf(), 255))
            }
        }
    }

    class CpuAdObservable : Observable<List<IBasicCPUData>>() {
        var disposable: CpuAdDisposable? = null

        fun deliver(ads: List<IBasicCPUData>) {
            disposable?.takeIf { !it.isDisposed }?.observer?.apply {
                onNext(ads)
                onComplete()
            }
        }

        /**
         * Each new subscription replaces the stored disposable, so only the latest subscriber
         * receives deliver.
         */
        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            CpuAdDisposable(observer).apply {
                observer.onSubscribe(this)
                disposable = this
            }
        }

        /**
         * isDisposed is inherited from o000ooOO; run and ooOOO0O0 are empty here.
         */
        inner class CpuAdDisposable(
            val observer: Observer<in List<IBasicCPUData>>
        ) : o000ooOO(), Runnable {

            override fun run() = Unit

            override fun ooOOO0O0() = Unit
        }
    }
}
