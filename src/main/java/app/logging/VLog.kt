/*
 * Gives the logging ConfigValueFactory a local name in this package.
 */
package app.logging

typealias VLog = app.base.support.logging.ConfigValueFactory
