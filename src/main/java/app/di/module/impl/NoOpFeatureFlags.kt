/*
 * Implements StateChecker by reporting every feature as off: each of its four checks returns false
 * for any n.
 */
package app.di.module.impl

import app.data.config.StateChecker

class NoOpFeatureFlags : StateChecker {
    override fun isCrashReport(n: Int): Boolean {
        return false
    }

    override fun isTracing(n: Int): Boolean {
        return false
    }

    override fun isPushEnabled(n: Int): Boolean {
        return false
    }

    override fun isAnalyticsEnabled(n: Int): Boolean {
        return false
    }
}
