/*
 * Names androidx.lifecycle.LifecycleOwner LoadScope, so any lifecycle owner serves as one.
 */
package common.scope

typealias LoadScope = androidx.lifecycle.LifecycleOwner
