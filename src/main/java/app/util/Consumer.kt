/*
 * Names RxJava 3's Consumer under app.util so callers need not import it.
 */
package app.util

typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
