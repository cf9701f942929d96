package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A module's hooks into the Application's life. The Application hands each phase to every
 * module through [AppCallbackLoader], highest [getPriority] first; a module overrides only the
 * hooks it needs.
 */
interface IAppCallback {

    fun getPriority(): Int = 0

    /** Runs its start on a worker thread. */
    fun isAsync(): Boolean = false

    /** Runs its start on the main thread once the Application's own start is over. */
    fun isDelayed(): Boolean = false

    /** Same as [isDelayed]. */
    val isLazyInit: Boolean
        get() = false

    fun attachBaseContext(application: Application, context: Context) {
    }

    fun onBaseContextAttached(application: Application, context: Context) {
    }

    fun onAttachContext(application: Application, context: Context) {
    }

    fun onAppAttached(application: Application) {
    }

    fun preInit(application: Application) {
    }

    fun initSdk(application: Application) {
    }

    fun onCreate(application: Application) {
    }

    fun onAppCreate(application: Application) {
    }

    fun onAppCreated(application: Application) {
    }

    fun onTerminate(application: Application) {
    }

    fun onAppTerminated(application: Application) {
    }

    fun onLowMemory(application: Application) {
    }

    fun onTrimMemory(application: Application, level: Int) {
    }

    fun onMemoryLevel(application: Application, level: Int) {
    }
}
