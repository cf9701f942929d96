/*
 * Application delegate base that sets up debug state, logging, routing and error reporting from a
 * RouteOptions supplied by the subclass. setUpProcess reads the debug flag from createProvider()
 * and publishes a context source and the flag to DebugCache. It then builds a log tag from the
 * process-name suffix, runs a ConfigLoader and installs it in ConfigValueFactory, and registers
 * ErrorHandler in ErrorHooks. bootstrap calls createProvider() again and gives the provider and
 * its resolved name to the RouteHub singleton. A subclass that returns a fresh object from each
 * call therefore hands different instances to DebugCache setup and to RouteHub.
 */
package app.delegate

import android.app.Application
import android.content.Context
import app.base.application.BaseAdapter
import app.base.support.logging.ConfigLoader
import app.base.support.logging.ConfigValueFactory
import app.base.support.process.ProcessNames
import app.callback2.HandlerProvider
import app.config2.RouteHub
import app.config2.RouteOptions
import app.data.AppProxy
import app.data.DebugCache
import app.lottie.codec.Base64Decoder
import app.lottie.text.SpanStyler
import errors.hooks.ErrorCallback
import errors.hooks.ErrorHooks
import java.util.concurrent.Callable
import strings.codec.StringDecoder

/**
 * Application 代理基类。
 *
 * 子类需要实现 [createProvider] 来提供配置。
 */
abstract class BaseApplication(
    base: Application
) : BaseAdapter(base), HandlerProvider {

    /** 是否调试模式 */
    var enabled: Boolean = false

    init {
        Base64Decoder.decodeBase64(byteArrayOf(), 226)
    }

    var label: String = ""

    companion object {
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 233)
        }

        /**
         * When privacy is accepted this only logs, and otherwise it delegates to
         * AppProxy.ensureStarted().
         */
        fun initialize(delegate: BaseApplication) {
            when (AppProxy.isPrivacyAccepted()) {
                true -> {
                    val logger = ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 164))
                    val bytes = byteArrayOf()
                    // 逐字节异或还原日志文本
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    // Byte 0 has no predecessor, so it is combined with a constant, and the guard
                    // avoids an index error on an empty array.
                    if (bytes.isNotEmpty()) bytes[0] = (108 xor bytes[0].toInt()).toByte()
                    logger.info(String(bytes, Charsets.UTF_8))
                }
                else -> AppProxy.ensureStarted()
            }
        }
    }

    override fun setUpProcess() {
        enabled = createProvider().debug
        // The Callable defers reading application until DebugCache invokes it.
        DebugCache.contextSource = Callable<Context> { application }
        DebugCache.forceEnabled = enabled
        // 取进程名中冒号之后的部分作为后缀
        val suffix = ProcessNames.getProcessName().let { full ->
            when (full.isNotEmpty()) {
                // For "app:push" the last colon is at index 3, which gives "push", while a name
                // with no colon (-1) or a leading colon (0) gives "".
                true -> full.lastIndexOf(':').let { index ->
                    when (index > 0) {
                        true -> full.substring(index + 1)
                        else -> ""
                    }
                }
                else -> ""
            }
        }
        val baseTag = Base64Decoder.decodeBase64(byteArrayOf(), 175)
        // The main process, which has an empty suffix, keeps baseTag unchanged, and other
        // processes get the suffix appended through SpanStyler.
        val tag = when (suffix.isEmpty()) {
            true -> baseTag
            else -> SpanStyler.appendDecoded(byteArrayOf(), 6, SpanStyler.newBuilder(baseTag), suffix)
        }
        // The loader is built with the debug state as it stands after forceEnabled is assigned
        // above, and it is run before it is published to ConfigValueFactory.
        val loader = ConfigLoader(application, tag, DebugCache.isDebugEnabled())
        loader.run()
        ConfigValueFactory.loader = loader
        ConfigValueFactory.defaultTag = baseTag
        ConfigValueFactory.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 158))
        ErrorHooks.errorHandler = ErrorHandler()
    }

    override fun attachBaseContext(base: Context?) {
        StringDecoder.decodeBytes(byteArrayOf(), 211)
        super.attachBaseContext(base)
    }

    override fun onTerminate() {
        Base64Decoder.decodeBase64(byteArrayOf(), 28)
        super.onTerminate()
    }

    override fun bootstrap() {
        createProvider().let { provider ->
            RouteHub.get().let { hub ->
                hub.options = provider
                // nameProvider is called once here, so hub.label keeps that result and not the
                // provider.
                hub.label = provider.nameProvider.call()
            }
        }
    }

    /** 子类提供配置 */
    abstract fun createProvider(): RouteOptions

    class ErrorHandler : ErrorCallback {
        override fun onError(method: String?, error: Exception?) {
            // A null method name falls back to a fixed label, and the exception, even if null, is
            // then passed on to logException.
            ConfigValueFactory.logError((method ?: Base64Decoder.decodeBase64(byteArrayOf(), 169)))
            ConfigValueFactory.logException(error, Base64Decoder.decodeBase64(byteArrayOf(), 74))
        }
    }
}
