/*
 * Gives the shared logging ConfigValueFactory the name Logger in this package.
 */
package app.core.log

typealias Logger = app.base.support.logging.ConfigValueFactory
