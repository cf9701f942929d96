/*
 * Supplies a new, empty android.graphics.Path on each invocation.
 */
package app.ui.permission.dialog

import android.graphics.Path

object PathFactory : Function0<Path> {
    override fun invoke(): Path {
        return Path()
    }
}
