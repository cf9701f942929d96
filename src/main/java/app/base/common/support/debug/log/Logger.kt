/*
 * Gives this package the app's log output under the name Logger.
 */
package app.base.common.support.debug.log

typealias Logger = app.base.support.logging.ConfigValueFactory
