/*
 * Names the generic ObserverAdapter.ViewUtils type ViewUtils for package common.view.core.util.
 */
package common.view.core.util

typealias ViewUtils<T> = stream.core.observer.ObserverAdapter.ViewUtils<T>
