// Stand-in for the vimedia SDK's config center: started, it has no server to fetch from.
package app.res.drawable

import android.content.Context

object ConfigCenter {
    @JvmStatic
    fun start(context: Context, options: Options) {
    }
}
