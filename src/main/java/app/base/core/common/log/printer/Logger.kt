/*
 * Gives this package the app's log output under the name Logger.
 */
package app.base.core.common.log.printer

typealias Logger = app.base.support.logging.ConfigValueFactory
