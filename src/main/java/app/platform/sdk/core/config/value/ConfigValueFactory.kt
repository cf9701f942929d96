/*
 * Makes ConfigValueFactory here another name for the logging ConfigValueFactory of
 * app.base.support.
 */
package app.platform.sdk.core.config.value

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
