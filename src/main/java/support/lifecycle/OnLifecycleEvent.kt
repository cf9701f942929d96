/*
 * Lets this package use the androidx OnLifecycleEvent annotation by the same name.
 */
package support.lifecycle

typealias OnLifecycleEvent = androidx.lifecycle.OnLifecycleEvent
