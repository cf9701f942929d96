/*
 * Exposes app.base.support.logging.ConfigValueFactory under this package as ConfigValueFactory.
 */
package core.common.base.util.config.value

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
