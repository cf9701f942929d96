/*
 * Wraps a view group in a ViewGroupHost so that it can be passed wherever a Host is needed.
 */
package app.kit.ads.core.manager

import android.view.ViewGroup
import app.ui.host.api.Host
import app.ui.host.impl.ViewGroupHost

object AdContainer {
    fun of(group: ViewGroup): Host = ViewGroupHost(group)
}
