/*
 * Names the AndroidX LiveData Observer<T> here; it is the same type.
 */
package base.livedata

typealias Observer<T> = androidx.lifecycle.Observer<T>
