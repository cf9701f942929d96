/*
 * Names app.model2.Result2 as AdEvent and keeps its type parameter T.
 */
package app.kit.ads.state

typealias AdEvent<T> = app.model2.Result2<T>
