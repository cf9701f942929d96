/*
 * Names the androidx ViewModelProvider within this package, behaviour unchanged.
 */
package support.lifecycle

typealias ViewModelProvider = androidx.lifecycle.ViewModelProvider
