/*
 * Hooks into app startup through IAppCallback and does work only in initSdk, where it may register
 * one route with PathRegistry; every other lifecycle hook is left empty.
 */
package app.callback

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import com.news.app.kits.route.PathRegistry
import util.text.StringDecoder

class AppInitCallback : IAppCallback {

    override fun isDelayed(): Boolean {
        return false
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun preInit(application: Application) {
    }

    override fun initSdk(application: Application) {
        // Both route strings come from StringDecoder.decode with different second arguments, and
        // addRoute is skipped whenever the first one decodes to empty.
        val path = StringDecoder.decode(byteArrayOf(), 123)
        // an empty (hidden) prefix would match every deep link
        if (path.isNotEmpty()) PathRegistry.instance.addRoute(path, StringDecoder.decode(byteArrayOf(), 228))
    }

    override fun onAppCreate(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onBaseContextAttached(application: Application, context: Context) {

    }


}
