/*
 * Lets this package refer to the logging ConfigValueFactory by a short name.
 */
package app.common.base.core.log.config

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
