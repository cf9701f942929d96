// Stand-in for the vimedia SDK's core initialisation: nothing native to load on the JVM.
package app.sdk.kinetic.config.bridge

import android.app.Application

object DrawableLoader {
    @JvmStatic
    fun init(app: Application) {
    }
}
