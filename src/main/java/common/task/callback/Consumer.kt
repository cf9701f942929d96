/*
 * Names RxJava 3's Consumer callback type Consumer within package common.task.callback.
 */
package common.task.callback

typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
