/*
 * Gives this package the app's log output under the name Logger.
 */
package app.base.lib.core.util.log

typealias Logger = app.base.support.logging.ConfigValueFactory
