/*
 * Lets common.lifecycle code use androidx.lifecycle.Observer under the same short name.
 */
package common.lifecycle

typealias Observer<T> = androidx.lifecycle.Observer<T>
