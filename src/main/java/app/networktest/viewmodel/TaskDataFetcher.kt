/*
 * Runs the download speed-test step. It restarts the timeout job, then suspends while a new
 * download manager fetches a URL. The URL comes from the session's JSON config, a system property
 * or a built-in default. The speed callback holds the continuation and a shared byte counter, and
 * progress becomes 60 once the continuation resumes.
 */
package app.networktest.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.config.model.UrlConfig
import app.config.online.SessionManager
import app.lottie.codec.Base64Decoder
import app.net.check.Logger
import app.text.StringDecoder
import app.ui.common2.launchScoped
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

suspend fun TaskDataFetcher(hidden: NetworkTestViewModel, const: LifecycleOwner): Boolean {
    Logger.logInfo(
        Base64Decoder.decodeBase64(
            byteArrayOf(),
            115
        ), StringDecoder.decodeBytes(byteArrayOf(), 198)
    )
    // 取消上一个任务
    hidden.activeJob?.cancel()
    // 在 ViewModel 的作用域中启动新任务
    hidden.activeJob = hidden.launchScoped { DownloadTimeoutCoroutine(hidden).downloadTimeout() }
    // 挂起，直到测速回调恢复协程
    suspendCoroutine { continuation ->
        // 从 SessionManager 获取下载地址配置
        val sessionManager = SessionManager.instance
        val headerValue = sessionManager.getHeaderValue(
            Base64Decoder.decodeBase64(
                byteArrayOf(),
                114
            )
        )

        Logger.logInfo(
            Base64Decoder.decodeBase64(
                byteArrayOf(),
                125
            ), Base64Decoder.decodeBase64(
                byteArrayOf(),
                142
            ) + headerValue
        )

        // If the header is not valid JSON for UrlConfig, Gson throws, the stack trace is printed
        // and config becomes null. A null header also yields null, so wifiUrl ends up null and the
        // fallback below applies.
        val config = try {
            Gson().fromJson(headerValue, UrlConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val wifiUrl = config?.getWifiUrl()

        Logger.logInfo(
            Base64Decoder.decodeBase64(
                byteArrayOf(),
                58
            ), StringDecoder.decodeBytes(byteArrayOf(), 229) + wifiUrl
        )

        var url = wifiUrl

        // 解析失败或为空时使用默认地址
        if (url.isNullOrEmpty()) {
            // The system property wins over the built-in default. Either one is used only when the
            // config gave a null or empty URL.
            url = System.getProperty("speedtest.url") ?: Base64Decoder.decodeBase64(
                byteArrayOf(),
                2
            )
        }

        // 打印最终使用的地址
        Logger.logInfo(
            Base64Decoder.decodeBase64(
                byteArrayOf(),
                23
            ), StringDecoder.decodeBytes(byteArrayOf(), 145) + url
        )

        // 停止上一个下载管理器
        hidden.downloadManager?.stop()

        val startTime = System.currentTimeMillis()
        // A mutable holder starting at 0, passed by reference to NetSpeedCallback together with
        // startTime, which is read before the manager is created.
        val totalBytesDownloaded = Ref.LongRef()
        totalBytesDownloaded.element = 0L

        val manager = NetworkDownloadManager(const)

        // 测速回调，完成时恢复协程
        manager.speedCallback = NetSpeedCallback(url, totalBytesDownloaded, startTime, continuation, hidden, const)

        manager.running.set(true)

        // 初始化进度监听
        val lastLoaded = Ref.LongRef()
        lastLoaded.element = 0L
        val lastTimestamp = Ref.LongRef()
        lastTimestamp.element = 0L

        // ProgressForwarder receives the manager and the two holders for the last loaded count and
        // timestamp, both starting at 0.
        manager.download(url, ProgressForwarder(manager, lastLoaded, lastTimestamp))

        // Stored after download starts, so the next call's stop() reaches this manager.
        hidden.downloadManager = manager
    }
    // Runs only after the continuation given to NetSpeedCallback is resumed.
    hidden.progressLiveData.value = 60f
    return true
}
