package app.base.di

import android.app.Application

/**
 * Holds the application-wide component. The Application calls [init] once at start.
 */
object AppComponentHolder {

    @JvmStatic
    lateinit var baseAppComponent: BaseAppComponent
        private set

    @JvmStatic
    fun init(application: Application) {
        baseAppComponent = BaseAppComponent(application)
    }
}
