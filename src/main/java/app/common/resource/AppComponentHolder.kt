/*
 * Looks up a string resource by id through the application held by the shared component holder;
 * the class itself cannot be instantiated.
 */
package app.common.resource

import app.base.di.AppComponentHolder as ComponentHolder

class AppComponentHolder private constructor() {

    companion object {
        fun getString(resId: Int): String =
            ComponentHolder.baseAppComponent.application().getString(resId)
    }
}
