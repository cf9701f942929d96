/*
 * Names support.function.Consumer as Callback within this package.
 */
package common.functions

typealias Callback<T> = support.function.Consumer<T>
