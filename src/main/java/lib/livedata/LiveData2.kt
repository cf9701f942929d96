/*
 * Re-exports the support LiveData2 type under this package, keeping its type parameter.
 */
package lib.livedata

typealias LiveData2<T> = support.lifecycle.LiveData2<T>
