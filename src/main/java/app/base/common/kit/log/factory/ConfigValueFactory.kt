/*
 * Lets this package reach the app's log output as ConfigValueFactory.
 */
package app.base.common.kit.log.factory

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
