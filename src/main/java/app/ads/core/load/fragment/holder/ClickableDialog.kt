package app.ads.core.load.fragment.holder

import app.ad.core.nav.callback.CloseCallback
import app.ads.core.load.fragment.TaskScheduler
import app.ads.pipeline.tasks.QuotaGate
import app.base.common.core.logging.factory.ConfigValueFactory
import kotlinx.coroutines.launch

/**
 * The close callback of an ad page a rule opened ([adHolder]), with the quota it is counted against:
 * when the page closes, its counter stores the time, which the quota's interval counts from.
 */
abstract class ClickableDialog(val adHolder: Any) : CloseCallback {

    abstract fun createQuotaSource(): QuotaGate.QuotaSource

    abstract fun createCounter(): QuotaGate.Counter

    abstract fun createLogger(): ConfigValueFactory.AdLogger

    override fun onClose() {
        val counter = createCounter()
        createLogger().info(adHolder.toString())
        TaskScheduler.instance().scope.launch { counter.writeTimestamp(0) }
    }
}
