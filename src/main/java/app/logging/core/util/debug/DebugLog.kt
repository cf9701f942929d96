/*
 * Gives the logging ConfigValueFactory a local name in this package.
 */
package app.logging.core.util.debug

typealias DebugLog = app.base.support.logging.ConfigValueFactory
