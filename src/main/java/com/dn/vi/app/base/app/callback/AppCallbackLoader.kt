/*
 * Runs each Application phase through every module callback, calling several hooks with the same
 * purpose in a fixed order. Module starts are split by thread: async modules share one background
 * thread, delayed or lazy ones are posted to the main looper, and the rest run inline in list
 * order.
 */
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Holds the modules' [IAppCallback]s sorted by priority, highest first (equal priorities keep
 * the order they were given in), and hands each Application phase to all of them.
 */
class AppCallbackLoader(callbacks: List<IAppCallback>) {

    /**
     * The sort is stable, so callbacks A, B and C with priorities 5, 0 and 5 run as A, C, B.
     */
    val callbacks: List<IAppCallback> = callbacks.sortedByDescending { it.getPriority() }

    /**
     * The worker is created only when the first async start is queued; having one thread, async
     * starts run one at a time, in priority order.
     */
    private val worker by lazy { Executors.newSingleThreadExecutor() }

    fun attachBaseContext(application: Application, context: Context) {
        // Each callback gets all four attach hooks before the next callback gets any of them.
        callbacks.forEach {
            it.attachBaseContext(application, context)
            it.onBaseContextAttached(application, context)
            it.onAttachContext(application, context)
            it.onAppAttached(application)
        }
    }

    fun onCreate(application: Application) {
        val handler = Handler(Looper.getMainLooper())
        callbacks.forEach { callback ->
            val start = Runnable { create(callback, application) }
            when {
                // isAsync is checked first, so a callback that is both async and delayed starts on
                // the worker.
                callback.isAsync() -> worker.execute(start)
                // Posted starts run when the main looper reaches them, so when this runs on the
                // main thread they come after this call has returned.
                callback.isDelayed() || callback.isLazyInit -> handler.post(start)
                else -> start.run()
            }
        }
    }

    /**
     * The five create hooks run back to back on whichever thread the start was sent to.
     */
    private fun create(callback: IAppCallback, application: Application) {
        callback.preInit(application)
        callback.initSdk(application)
        callback.onCreate(application)
        callback.onAppCreate(application)
        callback.onAppCreated(application)
    }

    fun onTerminate(application: Application) {
        callbacks.forEach {
            it.onTerminate(application)
            it.onAppTerminated(application)
        }
    }

    fun onLowMemory(application: Application) {
        callbacks.forEach { it.onLowMemory(application) }
    }

    fun onTrimMemory(application: Application, level: Int) {
        callbacks.forEach {
            it.onTrimMemory(application, level)
            it.onMemoryLevel(application, level)
        }
    }
}
