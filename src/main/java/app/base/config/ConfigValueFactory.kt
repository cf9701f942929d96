/*
 * Lets this package reach the app's log output as ConfigValueFactory.
 */
package app.base.config

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
