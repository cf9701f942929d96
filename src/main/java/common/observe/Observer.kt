/*
 * Gives package common.observe the androidx.lifecycle.Observer type under its own name.
 */
package common.observe

typealias Observer<T> = androidx.lifecycle.Observer<T>
