/*
 * Lets code in this package refer to ActionConsumer as ResultCallback.
 */
package app.news.common.callback

typealias ResultCallback<T> = app.model2.ActionConsumer<T>
