/*
 * Names the androidx LifecycleOwner type within this package, behaviour unchanged.
 */
package support.lifecycle

typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
