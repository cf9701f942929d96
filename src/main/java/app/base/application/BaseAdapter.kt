package app.base.application

import android.app.Application
import android.content.Context

/**
 * Base of an Application delegate: the real [application] forwards its life to it, first
 * [attachBaseContext], then in its onCreate [setUpProcess] and [bootstrap], and at the end [onTerminate].
 */
abstract class BaseAdapter(val application: Application) {

    /** The context the Application was attached to. */
    var baseContext: Context? = null
        private set

    open fun attachBaseContext(base: Context?) {
        baseContext = base
    }

    /** Sets up what every process of the app needs. */
    abstract fun setUpProcess()

    /** Starts the app's own parts once the process is set up. */
    abstract fun bootstrap()

    open fun onTerminate() {
    }
}
