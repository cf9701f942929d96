/*
 * Lets this package reach the app's log output as ConfigValueFactory.
 */
package app.base.support.config.values.factory

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
