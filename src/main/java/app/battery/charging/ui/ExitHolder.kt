/*
 * Holds one shared, nullable Settings2.Rule in an AtomicReference, initially empty.
 */
package app.battery.charging.ui

import ads.config.model.Settings2
import java.util.concurrent.atomic.AtomicReference

internal object ExitHolder {
    var listenerRef: AtomicReference<Settings2.Rule?> = AtomicReference()
}
