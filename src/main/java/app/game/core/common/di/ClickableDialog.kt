/*
 * Holds one process-wide, lazily created instance that carries a thread-safe set of listeners of
 * any type.
 */
package app.game.core.common.di

import java.util.concurrent.CopyOnWriteArraySet

class ClickableDialog {
    companion object {
        val instance: Lazy<ClickableDialog> =
            lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
            ) {
                ClickableDialog()
            }
    }

    val listeners = CopyOnWriteArraySet<Any>()
}
