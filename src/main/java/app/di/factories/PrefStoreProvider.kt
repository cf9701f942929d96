/*
 * Creates ApiClient instances through ApiProvider, serving as PrefStore's lazy factory.
 */
package app.di.factories

import app.core.data.prefs.ApiClient
import app.core.data.prefs.ApiProvider

object PrefStoreProvider : () -> ApiClient {
    override fun invoke(): ApiClient = ApiProvider.create()
}
