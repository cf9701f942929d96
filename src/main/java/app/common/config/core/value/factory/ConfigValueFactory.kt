/*
 * Exposes the shared logging ConfigValueFactory in this package under the same name.
 */
package app.common.config.core.value.factory

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
