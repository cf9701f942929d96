/*
 * A single-method source of a T. Because it is a fun interface, a lambda can stand in for it.
 */
package inject.api

fun interface ValueSupplier<T> {
    fun get(): T
}
