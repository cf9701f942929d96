/*
 * Immutable ready flag with an optional string; defaults are false and null.
 */
package app.util.typed

data class Placeholder(
    val ready: Boolean = false,
    val value: String? = null
)
