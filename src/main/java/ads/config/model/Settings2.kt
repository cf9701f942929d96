package ads.config.model

import app.data.EventBroadcaster

/** The device switches and the lock-screen rules of the online session. */
class Settings2 {

    /** Per device kind, one '0'/'1' digit per Android version step (see SystemCheck). */
    private val tablet: String? = null
    private val emulator: String? = null
    private val rooted: String? = null
    private val phone: String? = null

    val rules: List<Rule>? = null

    /** Seconds after the first start until the matched features are on. */
    private val interval: String? = null

    fun intervalSeconds(): String = interval.orEmpty()

    /** Seconds an ad page waits after the first start; the page budget a day and its quota range. */
    private val ttl: Long? = null
    val pageCount: Int? = null
    val sourceName: String? = null

    fun ttlSeconds(): Long? = ttl

    /** Poll interval and timeout of the ad flows, in seconds. */
    val pollInterval: Int? = null
    val pollTimeout: Int? = null

    fun tabletValue(): String? = tablet

    fun emulatorValue(): String? = emulator

    fun rootedValue(): String? = rooted

    fun phoneValue(): String? = phone

    /** The device switches, one after another, for showing. */
    fun displayValue(): String = listOf(tablet, emulator, rooted, phone).joinToString("/") { it.orEmpty() }

    /** The mode the ad flows run in. */
    private val mode: String? = null

    fun mode(): String = mode.orEmpty()

    class Rule {
        private val count: Int = 0

        /** The flow the rule opens, and the flow's pages ("path:ad" each). */
        val name: String = ""
        val pages: List<String>? = null

        private val enable: Boolean = false
        private val slot: String? = null

        fun count(): Int = count

        /** The rule is known by the flow it opens. */
        fun id(): String = name

        fun isEnabled(): Boolean = enable

        fun isActive(): Boolean = enable

        /** The ad slot the rule's interstitial shows. */
        fun slotName(): String = slot.orEmpty()

        fun recordAction(action: String) {
            EventBroadcaster.track(action)
        }
    }
}
