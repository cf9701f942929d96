/*
 * Gives the logging ConfigValueFactory a local name in this package.
 */
package app.log.core.api.impl.logger

typealias AdLogger = app.base.support.logging.ConfigValueFactory
