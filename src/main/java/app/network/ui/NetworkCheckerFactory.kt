/*
 * Supplies the zero-argument initializer that builds the shared NetworkChecker instance.
 */
package app.network.ui

import kotlin.jvm.internal.Lambda

object NetworkCheckerFactory : Lambda<NetworkChecker>(0), () -> NetworkChecker {
    override fun invoke(): NetworkChecker = NetworkChecker()
}
