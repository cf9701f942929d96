/*
 * Lets this package reach the app's log output as ConfigValueFactory.
 */
package app.base.core.lib.log.config

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
