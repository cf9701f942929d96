/*
 * Gives the logging factory the name Logger in this package.
 */
package app.core.util.logging

typealias Logger = app.base.support.logging.ConfigValueFactory
