/*
 * Provides one process-wide SDK manager that initializes DrawableLoader once and reacts to
 * config-load results. getInstance creates the instance lazily. The inner SdkConfigListener logs
 * each result and, depending on the config type's ordinal, starts loading either the ad config or
 * the ad positions on the IO dispatcher.
 */
package app.init2

import android.app.Application
import app.ad.load.impl.LabelProvider
import app.core.ad.common.data.repo.AdConfigRepository
import app.logging.sink.Log2
import app.core.ad.tags.Constants
import ads.config.helper.LoadAdConfig
import ads.config.helper.LoadAdPosition
import app.sdk.kinetic.config.bridge.ConfigListener
import app.sdk.kinetic.config.bridge.DrawableLoader
import app.security.crypto.text.impl.Cryptographic
import com.vimedia.core.kinetic.api.Constant
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import text.codec.StringDecoder

/**
 * SDK初始化管理器
 */
class SdkManager private constructor() {
    private val initialized = AtomicBoolean(false)

    /**
     * 初始化SDK
     * @param app 应用程序实例
     */
    fun init(app: Application) {
        // 避免重复初始化
        if (initialized.compareAndSet(false, true)) {
            // compareAndSet sets the flag before this call, so only the first caller reaches it,
            // even when calls run at the same time. The flag is never reset, so init cannot run
            // again.
            DrawableLoader.init(app)
        }
    }

    /**
     * 配置加载结果回调
     */
    inner class SdkConfigListener : ConfigListener {
        override fun onConfigResult(cfgtype: Constant.CFGTYPE?, cfgcode: Constant.CFGCODE?) {
            Log2.info(
                Constants.TAG,
                Cryptographic.decodeBytes(byteArrayOf(), 155),
                Cryptographic.decodeBytes(byteArrayOf(), 185) + cfgtype +
                    StringDecoder.decode(byteArrayOf(), 248) + cfgcode
            )
            // A null type is only logged, and nothing is loaded.
            if (cfgtype != null) {
                // 按配置类型的序号分派
                when (cfgtype.ordinal) {

                    // 检查广告拉取配置
                    0 -> {
                        val adSuccess = cfgcode == Constant.CFGCODE.SUCCESS
                        Log2.info(
                            LabelProvider,
                            Cryptographic.decodeBytes(byteArrayOf(), 165),
                            StringDecoder.decode(byteArrayOf(), 218) + adSuccess
                        )
                        // Loading starts on SUCCESS, or on any other result when the repository
                        // has no current ad config yet. A failure while a config already exists
                        // leaves that config in place.
                        if (adSuccess || AdConfigRepository.getInstance().adConfigJob.current() == null) {
                            val adConfigTask = LoadAdConfig()
                            // Because the launch is in GlobalScope, this callback returns at once
                            // and the load is not cancelled with any caller's scope.
                            GlobalScope.launch(Dispatchers.IO) { adConfigTask.load() }
                        }
                    }

                    // 检查广告位ID配置
                    1 -> {
                        val positionSuccess = cfgcode == Constant.CFGCODE.SUCCESS
                        Log2.info(
                            LabelProvider,
                            StringDecoder.decode(byteArrayOf(), 160),
                            StringDecoder.decode(byteArrayOf(), 0) + positionSuccess
                        )
                        // Ad positions follow the same rule: reload on success, or on failure only
                        // when no position data is held yet.
                        if (positionSuccess || AdConfigRepository.getInstance().adPositionJob.current() == null) {
                            val adPositionTask = LoadAdPosition()
                            GlobalScope.launch(Dispatchers.IO) { adPositionTask.load() }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent getInstance calls share one instance.
         */
        private val instanceHolder: Lazy<SdkManager> = lazy { SdkManager() }

        init {
            Cryptographic.decodeBytes(byteArrayOf(), 49)
        }

        /**
         * 获取SdkManager单例实例
         */
        fun getInstance(): SdkManager {
            return instanceHolder.value
        }
    }
}
