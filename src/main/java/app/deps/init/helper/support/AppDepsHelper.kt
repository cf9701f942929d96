package app.deps.init.helper.support

import android.app.Application
import android.content.Context
import app.base.di.AppComponentHolder

/** Sets up the app-wide objects the modules depend on, while the base context is attached. */
object AppDepsHelper {

    fun attach(application: Application, context: Context) {
        AppComponentHolder.init(application)
    }
}
