/*
 * Another name for RxJava 3's Consumer, a callback taking one value.
 */
package reactive.stream.core.functions

typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
