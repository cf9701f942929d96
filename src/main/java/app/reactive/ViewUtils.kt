/*
 * Makes ViewUtils of T another name for RxJava 3's Observable of T.
 */
package app.reactive

typealias ViewUtils<T> = io.reactivex.rxjava3.core.Observable<T>
