/*
 * Lets this package refer to ConfigStoreImpl's ConfigValueFactory as Logger.
 */
package app.open.util

typealias Logger = app.base.support.logging.ConfigValueFactory
