/*
 * Gives static access to the Application held by AppComponentHolder.baseAppComponent, and to the
 * context and resources taken from it, and can unwrap a Context to a FragmentActivity. Each getter
 * goes through getApplication, which reads the component holder at call time, so the getters with
 * and without a suffix return the same objects.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.core.di.component.base.holder.AppComponentHolder

object AppContexts {
    @JvmStatic
    fun getResources2(): Resources = getApplication().resources
    @JvmStatic
    fun getApplicationContext2(): Context = getApplication().applicationContext

    /**
     * Checks the context and then only one level of ContextWrapper base, so an activity wrapped
     * twice yields null.
     */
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
    fun getApplication(): Application = AppComponentHolder.baseAppComponent.application()

    @JvmStatic
    fun getApplicationContext(): Context = getApplication().applicationContext

    @JvmStatic
    fun getResources(): Resources = getApplication().resources

    @JvmStatic
    fun getAppResources(): Resources = getApplication().resources

    @JvmStatic
    fun getLaunchContext(): Context = getApplication()
}
