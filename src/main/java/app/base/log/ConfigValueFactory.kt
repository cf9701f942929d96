/*
 * Lets this package reach the app's log output as ConfigValueFactory.
 */
package app.base.log

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
