package core.base.app.common.di.scoped

import androidx.lifecycle.LifecycleOwner
import app.data.AppProxy

/** The app's values, for a user that lives as long as [lifecycleOwner]. */
class ScopedAppComponent(val lifecycleOwner: LifecycleOwner) {

    fun getAppId(): String = AppProxy.getAppId()
}
