/*
 * Re-exports the support logging ConfigValueFactory under this package.
 */
package app.base.util.logging.impl.factory

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
