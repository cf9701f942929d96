/*
 * Turns a Rule into a "name:value" label through one of three shared instances picked by id.
 */
package app.console.state

import ads.config.model.Rule

/**
 * All three ids build the same label, and any other id throws NullPointerException.
 */
class BatCfgLabelLambda(private val id: Int) : Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return when (id) {
            0 -> { val rule = p1 as Rule; "${rule.name}:${rule.value}" }
            1 -> { val rule = p1 as Rule; "${rule.name}:${rule.value}" }
            2 -> { val rule = p1 as Rule; "${rule.name}:${rule.value}" }
            else -> throw NullPointerException()
        }
    }

    companion object {
        val FIRST = BatCfgLabelLambda(0)
        val SECOND = BatCfgLabelLambda(1)
        val THIRD = BatCfgLabelLambda(2)
    }
}
