/*
 * Another name for ObserverAdapter.ViewUtils, an Observable whose get blocks for its first value.
 */
package reactive.core.base.stream

typealias ViewUtils<T> = stream.core.observer.ObserverAdapter.ViewUtils<T>
