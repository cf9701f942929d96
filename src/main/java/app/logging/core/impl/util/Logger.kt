/*
 * Gives the logging ConfigValueFactory a local name in this package.
 */
package app.logging.core.impl.util

typealias Logger = app.base.support.logging.ConfigValueFactory
