/*
 * Names the AndroidX LifecycleOwner interface here; it is the same type.
 */
package base.lifecycle

typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
