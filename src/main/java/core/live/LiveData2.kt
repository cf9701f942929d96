/*
 * Exposes support.lifecycle.LiveData2 as LiveData2 in package core.live, keeping its type
 * parameter.
 */
package core.live

typealias LiveData2<T> = support.lifecycle.LiveData2<T>
