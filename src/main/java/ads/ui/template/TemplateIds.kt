/*
 * Holds the fixed template ids 1, 2 and 3.
 */
package ads.ui.template

object TemplateIds {
    /**
     * Exposed to Java as a plain static field.
     */
    @JvmField
    val templateIds = intArrayOf(1, 2, 3)
}
