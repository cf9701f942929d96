/*
 * Builds a new ApiClient on each call, over the default shared preferences of the component's
 * application.
 */
package app.core.data.prefs

import android.preference.PreferenceManager
import app.base.di.AppComponentHolder

object ApiProvider {

    fun create(): ApiClient =
        ApiClient(PreferenceManager.getDefaultSharedPreferences(AppComponentHolder.baseAppComponent.application))
}
