package app.cleanup.feature.appmanager.data

import android.app.usage.UsageStatsManager
import android.content.Context

object AppCache {

    // Last time the package was in the foreground over the past year, or null when usage access gives nothing
    fun getLastUsed(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        val now = System.currentTimeMillis()
        val stats = manager.queryAndAggregateUsageStats(now - 365L * 24 * 60 * 60 * 1000, now)
        return stats[packageName]?.lastTimeUsed
    }
}
