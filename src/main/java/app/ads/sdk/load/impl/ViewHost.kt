package app.ads.sdk.load.impl

import android.view.ViewGroup
import app.ui.host.api.Host
import app.ui.host.impl.HostFactory

object ViewHost {
    fun of(layout: ViewGroup): Host = HostFactory.wrap(layout)
}
