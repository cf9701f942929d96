/*
 * StateHolder<T> is LiveData2<T> under a name local to this package.
 */
package app.base.state

typealias StateHolder<T> = support.lifecycle.LiveData2<T>
