/*
 * Names androidx ViewModel in this package. Both names refer to one type.
 */
package lib.lifecycle

typealias ViewModel = androidx.lifecycle.ViewModel
