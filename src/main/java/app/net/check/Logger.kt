/*
 * Lets this package use ConfigValueFactory under the name Logger.
 */
package app.net.check

typealias Logger = app.base.support.logging.ConfigValueFactory
