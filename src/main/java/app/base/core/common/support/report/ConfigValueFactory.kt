/*
 * Lets this package reach the app's log output as ConfigValueFactory.
 */
package app.base.core.common.support.report

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
