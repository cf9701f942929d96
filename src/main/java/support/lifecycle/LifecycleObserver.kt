/*
 * Names the androidx LifecycleObserver type within this package, behaviour unchanged.
 */
package support.lifecycle

typealias LifecycleObserver = androidx.lifecycle.LifecycleObserver
