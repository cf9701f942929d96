/*
 * Wraps an arbitrary ViewGroup in a ViewGroupHost with no activity.
 */
package app.ui.host.impl

import android.view.ViewGroup

object HostFactory {

    fun wrap(hostLayout: ViewGroup): ViewGroupHost {
        return ViewGroupHost(hostLayout)
    }

}
