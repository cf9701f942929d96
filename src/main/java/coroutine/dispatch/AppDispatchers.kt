/*
 * Makes app.coroutines.AppDispatchers available under this package's name.
 */
package coroutine.dispatch

typealias AppDispatchers = app.coroutines.AppDispatchers
