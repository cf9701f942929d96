/*
 * Sets up app-wide services as a synchronous app callback whose priority, Integer.MAX_VALUE, is
 * one above ActivityCallback's. attachBaseContext registers an SdkProvider as the module holder's
 * app info and attaches the dependency helper. onCreate then initializes the SDK manager with the
 * application and routes the default logger through an XlogPrinter.
 */
package app.init

import android.app.Application
import android.content.Context
import app.di.module.ModuleHolder
import app.deps.init.helper.support.AppDepsHelper
import app.logging.sink.DefaultLogger
import app.init2.SdkManager
import app.log2.XlogPrinter
import app.sdk.SdkProvider
import app.lottie.codec.Base64Decoder
import com.dn.vi.app.base.app.callback.IAppCallback

class StartupCallback : IAppCallback {
    override fun getPriority(): Int {
        return Integer.MAX_VALUE
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun attachBaseContext(application: Application, context: Context) {
        ModuleHolder.getInstance().appInfo = SdkProvider()
        // Only obtains the SDK manager instance; nothing else is called on it here.
        SdkManager.getInstance()
        AppDepsHelper.attach(application, context)
    }

    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application) {
        // Initialization waits for onCreate; attachBaseContext only fetched the instance, so this
        // is the first call that acts on it.
        SdkManager.getInstance().init(application)
        DefaultLogger.getInstance().value = XlogPrinter()
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            Base64Decoder.decodeBase64(byteArrayOf(), 233)
        }
    }
}
