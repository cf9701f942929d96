/*
 * Implements IAppCallback with only onAppCreated acting, where it writes one info line under a
 * fixed log scope. Every other lifecycle hook does nothing, and the callback is not lazily
 * initialized and reports priority 0.
 */
package app.callback3

import android.app.Application
import android.content.Context
import app.logging.VLog
import com.dn.vi.app.base.app.callback.IAppCallback

class CompatAppCallback : IAppCallback {
    override fun onAppCreated(application: Application) {
        VLog.scoped("kuaishou").info("kuaishou compat disabled fragment new state!!!")
    }

    override fun onAttachContext(application: Application, context: Context) {}

    override fun onAppAttached(application: Application) {}

    override fun onAppTerminated(application: Application) {}

    override fun onMemoryLevel(application: Application, level: Int) {}

    override val isLazyInit: Boolean
        get() = false
    override fun getPriority(): Int
        = 0
}
