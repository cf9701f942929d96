/*
 * Lets this package refer to the logging ConfigValueFactory by a short name.
 */
package app.common.base.lib.util.log.factory

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
