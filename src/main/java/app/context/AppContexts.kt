package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.core.di.component.base.holder.AppComponentHolder

object AppContexts {
    @JvmStatic
    val resources2: Resources get() = application.resources
    @JvmStatic
    val applicationContext2: Context get() = application.applicationContext

    @JvmStatic
    fun getFragmentActivity(context: Context): FragmentActivity? {
        if (context is FragmentActivity) {
            return context
        } else if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is FragmentActivity) {
                return baseContext
            }
        }
        return null
    }

    @JvmStatic
    val application: Application get() = AppComponentHolder.baseAppComponent.application()
}
