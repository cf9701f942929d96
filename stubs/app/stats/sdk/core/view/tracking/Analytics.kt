// Stand-in for the vimedia statistics SDK's ad-view tracking (see com/vimedia/* TJManager): no
// view is ever tracked here, so detaching a container's views has nothing to stop.
package app.stats.sdk.core.view.tracking

import android.view.ViewGroup

object Analytics {
    fun detach(container: ViewGroup) {}
}
