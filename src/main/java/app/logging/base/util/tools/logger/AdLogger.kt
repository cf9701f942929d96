/*
 * Gives the logging ConfigValueFactory a local name in this package.
 */
package app.logging.base.util.tools.logger

typealias AdLogger = app.base.support.logging.ConfigValueFactory
