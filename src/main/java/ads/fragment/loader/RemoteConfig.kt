package ads.fragment.loader

import app.ads.pipeline.tasks.QuotaGate
import app.common.core.base.logging.config.ConfigValueFactory

/** The quota sources and counters of the ad pages and dialogs a rule opens. */
object RemoteConfig {

    fun DialogQuotaSource(): QuotaGate.QuotaSource = app.ads.pipeline.tasks.RemoteConfig()

    fun FragmentQuotaSource(): QuotaGate.QuotaSource = app.ads.pipeline.tasks.RemoteConfig()

    fun DialogCounter(): QuotaGate.Counter = PageCounter("dialog_page")

    fun FragmentCounter(): QuotaGate.Counter = PageCounter("fragment_page")

    val delayLoader = lazy { DelayFetcher() }

    /** The page quota every opened ad page is counted against. */
    class DelayFetcher {
        private val gate = QuotaGate(FragmentQuotaSource(), FragmentCounter(), ConfigValueFactory.AdLogger("fragment_page"))

        /** Counts one more page; with [reset] the count restarts. */
        suspend fun reserveSlot(reset: Boolean) = gate.increasePageCount(reset)
    }

    private class PageCounter(private val name: String) : QuotaGate.AbstractCounter() {
        override fun baseKey(): String = name

        override fun sizeKey(): String = name + "_size"

        override fun countKey(): String = name + "_count"

        override fun timestampKey(): String = name + "_time"
    }
}
