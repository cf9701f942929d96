/*
 * The Application and its text resources, read through the shared component on each call.
 */
package app.base.core.common.kit.global

import android.app.Application
import app.base.di.AppComponentHolder as ComponentHolder

object AppComponentHolder {

    val app: Application
        get() = ComponentHolder.baseAppComponent.application()

    fun getText(resId: Int): CharSequence = app.getText(resId)
}
