/*
 * Gives the logging ConfigValueFactory a local name in this package.
 */
package app.log

typealias AppLog = app.base.support.logging.ConfigValueFactory
