/*
 * Consumer here is another name for support.function.Consumer.
 */
package shaded.reactive.core.functions

typealias Consumer<T> = support.function.Consumer<T>
