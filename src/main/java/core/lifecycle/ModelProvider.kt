/*
 * Names androidx ViewModelProvider as ModelProvider for code in core.lifecycle.
 */
package core.lifecycle

typealias ModelProvider = androidx.lifecycle.ViewModelProvider
