package app.config.model

/**
 * A host whose network delay is measured: icon, name, address and the delay in ms (negative: none).
 * [version] is the state of the measurement: 1 running, 2 measured, anything else failed.
 */
data class Rule(
    val code: Int,
    val label: String,
    val host: String,
    var priority: Int,
) : Comparable<Rule> {
    var version = 0

    // fastest first, hosts without a delay last
    override fun compareTo(other: Rule): Int =
        compareValuesBy(this, other, { it.priority < 0 }, { it.priority })
}
