/*
 * Gives the logging ConfigValueFactory a local name in this package.
 */
package app.logging.core.base.config.value

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
