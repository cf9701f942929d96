/*
 * Generic record of a kind with optional label and value; the empty companion takes extensions.
 */
package app.util.typed

data class TypedValue2<T>(
    val kind: Int,
    val label: String? = null,
    val value: T? = null
) {
    companion object
}
