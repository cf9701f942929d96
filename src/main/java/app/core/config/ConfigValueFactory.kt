/*
 * Exposes app.base.support.logging's ConfigValueFactory under this package as the same name.
 */
package app.core.config

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
