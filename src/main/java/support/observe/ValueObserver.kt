/*
 * Names the androidx Observer, whose onChanged receives each value, ValueObserver here.
 */
package support.observe

typealias ValueObserver<T> = androidx.lifecycle.Observer<T>
