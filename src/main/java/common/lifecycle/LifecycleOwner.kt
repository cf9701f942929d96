/*
 * Names androidx.lifecycle.LifecycleOwner as LifecycleOwner for code in package common.lifecycle.
 */
package common.lifecycle

typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
