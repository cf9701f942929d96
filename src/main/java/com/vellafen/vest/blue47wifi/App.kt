/*
 * Application that wires startup. attachBaseContext prepares the component holder and MMKV before
 * the BaseApplication delegate and the callback loader see the base context. onCreate sets up the
 * process, crash handler, router, event listeners and activity callbacks, then forwards onCreate
 * to the loader and finally initializes BaseApplication with the delegate. Memory and terminate
 * events also go to the loader, and the handler requested through HandlerProvider comes from the
 * delegate.
 */
package com.vellafen.vest.blue47wifi

import ad.session.provider.AppLifecycleCallbacks
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import app.base.di.AppComponentHolder
import app.battery.AppForegroundTracker
import app.battery.BatteryMonitor
import app.binding.main.AppFuncDirector
import app.callback.AppInitCallback
import app.callback2.HandlerProvider
import app.callback2.IntentHandler
import app.callback3.CompatAppCallback
import app.core.init.tracking.EventTracker
import app.config2.IntPair
import app.config2.RouteOptions
import app.data.EventBroadcaster
import app.delegate.BaseApplication
import app.init.StartupCallback
import app.lifecycle.ActivityCallback
import app.lifecycle2.LifecycleDispatcher
import app.main.MainActivity
import app.news.host.NewsPageFactory
import app.news.host.ShowWhenLockedCallbacks
import app.process.util.CrashHandler
import app.ui.screen.host.PageFragmentHost
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.AppCallbackLoader
import com.tencent.mmkv.MMKV
import com.tz.gg.zz.lock.LockScreenWatcher
import device.info.InfoReporter
import java.util.concurrent.Callable
import app.ads.executor.AppForegroundTracker as ForegroundStateTracker

class App : Application(), HandlerProvider {

    private val delegate: BaseApplication = object : BaseApplication(this@App) {
        override val handler: IntentHandler = AppFuncDirector()

        // debug is true when the FLAG_DEBUGGABLE bit is set in the app's flags, e.g. a debuggable
        // build gives a non-zero AND and so true; MainActivity's class is returned only when the
        // Callable is called.
        override fun createProvider(): RouteOptions = RouteOptions(
            debug = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            mode = IntPair(0, 0),
            classProvider = Callable<Class<*>> { MainActivity::class.java }
        )
    }

    private val callbacks = AppCallbackLoader(
        listOf(StartupCallback(), ActivityCallback(), AppInitCallback(), CompatAppCallback())
    )

    override val handler: IntentHandler
        get() = delegate.handler

    override fun attachBaseContext(base: Context) {
        // Runs first so the Application has its base context before this is passed to anything
        // below.
        super.attachBaseContext(base)
        AppComponentHolder.init(this)
        MMKV.initialize(this)
        delegate.attachBaseContext(base)
        callbacks.attachBaseContext(this, base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.setUpProcess()
        delegate.bootstrap()
        // The previous default handler is saved before CrashHandler's is installed; the flag stops
        // a second pass from saving CrashHandler's own handler as the previous one.
        if (!CrashHandler.initialized) {
            CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.UncaughtHandler)
            CrashHandler.initialized = true
        }
        ARouter.init(this)
        EventBroadcaster.addListener(InfoReporter())
        EventBroadcaster.addListener(EventTracker())
        PageFragmentHost.instance.delegate = NewsPageFactory()
        registerActivityLifecycleCallbacks(LifecycleDispatcher.instance)
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks.instanceHolder.value)
        registerActivityLifecycleCallbacks(AppForegroundTracker.instance.value)
        ForegroundStateTracker.SingletonHolder.INSTANCE.let {
            // compareAndSet lets only the first caller register the shared tracker, for both
            // activity and component callbacks.
            if (it.initialized.compareAndSet(false, true)) {
                registerActivityLifecycleCallbacks(it)
                registerComponentCallbacks(it)
            }
        }
        registerActivityLifecycleCallbacks(ShowWhenLockedCallbacks())
        callbacks.onCreate(this)
        LockScreenWatcher(this).start()
        BatteryMonitor.dismiss()
        BaseApplication.initialize(delegate)
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes, so cleanup here does not run on
        // devices.
        callbacks.onTerminate(this)
        delegate.onTerminate()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.onLowMemory(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.onTrimMemory(this, level)
    }
}
