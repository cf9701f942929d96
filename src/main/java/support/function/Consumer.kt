/*
 * A one-method interface taking a single value, so a Kotlin lambda can implement it.
 */
package support.function

fun interface Consumer<in T> {
    fun accept(value: T)
}
